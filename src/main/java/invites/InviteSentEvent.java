package invites;

/**
 * A member invitation was sent; the invite form closes.
 */
public final class InviteSentEvent {
}
