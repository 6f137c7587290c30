/*
 * An immutable pair of the invitation's boxed id and its present InvitationAnswer, both given to
 * the only constructor, so a receiver reads exactly what the poster sent.
 */
package events;

import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;

/**
 * Asks for the answer dialog of an invitation, with its current answer.
 */
public final class InvitationAnswerEvent {
    public final Long invitationId;
    public final InvitationAnswer currentAnswer;

    public InvitationAnswerEvent(Long invitationId, InvitationAnswer currentAnswer) {
        this.invitationId = invitationId;
        this.currentAnswer = currentAnswer;
    }
}
