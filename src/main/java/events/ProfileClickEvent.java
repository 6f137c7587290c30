package events;

/**
 * An avatar was tapped; it carries no user data.
 */
public final class ProfileClickEvent {
}
