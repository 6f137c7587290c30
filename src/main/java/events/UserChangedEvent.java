package events;

/**
 * The current user's account was changed.
 */
public final class UserChangedEvent {
}
