package fetchevents;

/**
 * The translations were there before the fetch, so the screens need not wait for it.
 */
public final class AlreadyFetchedEvent {
}
