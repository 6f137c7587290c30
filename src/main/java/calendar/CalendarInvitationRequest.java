/*
 * An immutable request body filled once through the constructor; it has no getters.
 */
package calendar;

import com.application.hunting.dao.EHCalendarInvitation;

/**
 * Body of PUT mcalendar-events/invitation: one member's answer and comment to an event.
 */
public class CalendarInvitationRequest {

    private final Long eventId;
    /** The invitation's id. */
    private final Long id;
    private final EHCalendarInvitation.InvitationAnswer answer;
    private final String comment;

    /**
     * The arguments are stored without checks, so a null answer or comment is kept as null.
     */
    public CalendarInvitationRequest(Long eventId, Long id, EHCalendarInvitation.InvitationAnswer answer, String comment) {
        this.eventId = eventId;
        this.id = id;
        this.answer = answer;
        this.comment = comment;
    }
}
