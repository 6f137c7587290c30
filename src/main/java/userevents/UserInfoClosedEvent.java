package userevents;

/**
 * The user info form is done; the map menu closes it.
 */
public final class UserInfoClosedEvent {
}
