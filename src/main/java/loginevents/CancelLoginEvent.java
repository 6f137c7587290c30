package loginevents;

/**
 * Cancels the pending guest code login and leaves its screen.
 */
public final class CancelLoginEvent {
}
