package events;

/**
 * The team users fetch brought no change, or failed.
 */
public final class NoChangesEvent {
}
