package loginevents;

/**
 * Asks for the guest code login screen.
 */
public final class GuestCodeLoginRequestedEvent {
}
