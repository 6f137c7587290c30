package events;

/**
 * The current user's account was saved.
 */
public final class UserSavedEvent {
}
