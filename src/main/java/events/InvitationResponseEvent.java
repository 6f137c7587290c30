/*
 * An immutable pair of the invitation's boxed id and the chosen InvitationAnswer; unlike
 * InvitationSaveEvent it carries no comment.
 */
package events;

import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;

/**
 * Answers an invitation.
 */
public final class InvitationResponseEvent {
    public final Long invitationId;
    public final InvitationAnswer answer;

    public InvitationResponseEvent(Long invitationId, InvitationAnswer answer) {
        this.invitationId = invitationId;
        this.answer = answer;
    }
}
