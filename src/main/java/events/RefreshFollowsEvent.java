package events;

/**
 * Asks for the follow lists to be refreshed.
 */
public final class RefreshFollowsEvent {
}
