package dogevents;

/**
 * Asks the map to fetch the team dogs and store them.
 */
public final class TrackersFetchedSuccessEvent {
}
