package events;

/**
 * Asks for the form to invite a member to the team.
 */
public final class InviteMemberEvent {
}
