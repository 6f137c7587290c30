package fetchevents;

/**
 * The first translations were fetched and the screens can be localized.
 */
public final class FetchSuccessEvent {
}
