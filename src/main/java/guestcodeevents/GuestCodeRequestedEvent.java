package guestcodeevents;

/**
 * Asks for the join-team-with-guest-code dialog.
 */
public final class GuestCodeRequestedEvent {
}
