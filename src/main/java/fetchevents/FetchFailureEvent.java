package fetchevents;

/**
 * The translation fetch failed while there were no texts to show.
 */
public final class FetchFailureEvent {
}
