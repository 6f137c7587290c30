package dogevents;

/**
 * Fetching the team dogs failed.
 */
public final class DogsFetchFailedEvent {
}
