/*
 * The id and comment fields are mutable, and both stay null until the poster sets them.
 */
package events;

/**
 * Saves the comment of an invitation, keeping its answer.
 */
public final class InvitationSaveEvent {
    public Long invitationId;
    public String comment;
}
