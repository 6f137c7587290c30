/*
 * Completes the sending of one invitation answer for CalendarEventFragment. The answer held before
 * the request is captured at construction, and the new answer is read from the
 * InvitationResponseEvent payload when the server replies. Success posts the invitation's position
 * in the event's list on the app event bus, plus an EventRemovedMessage when the invitation
 * belongs to the signed-in feed profile.
 */
package app.calendar;

import apicallback.ApiCallback;
import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarEventFragment;
import events.EventRemovedMessage;
import events.InvitationPositionEvent;
import events.InvitationResponseEvent;
import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Applies the answer locally once the server accepts it (CalendarEventFragment already holds it
 * from the moment it is given) and notifies listeners; on an error the answer held before is put
 * back and the error shown.
 */
public final class InvitationAnswerCallback
        implements ApiCallback
{
    public final CalendarEventFragment fragment;
    public final EHCalendarInvitation invitation;
    public final InvitationResponseEvent payload;
    /**
     * Read in the constructor, so the callback must be created before the invitation's answer is
     * changed, or an error would restore the new answer.
     */
    public final String previousAnswer;

    public InvitationAnswerCallback(CalendarEventFragment calendarEventFragment, EHCalendarInvitation calendarInvitation, InvitationResponseEvent invitationResponseEvent)
    {
        fragment = calendarEventFragment;
        invitation = calendarInvitation;
        payload = invitationResponseEvent;
        previousAnswer = calendarInvitation.getAnswer();
    }

    @Override
    public final void onError(EHAPIError error)
    {
        invitation.setAnswer(previousAnswer);
        fragment.showSnackbar(error.getErrorMessage(), true);
    }

    @Override
    public final void onSuccess(Object result)
    {
        EHCalendarInvitation response = (EHCalendarInvitation) result;
        // Only success marks the fragment changed; the error path leaves the flag as it was.
        fragment.changed = true;
        String answer = payload.answer.asString();
        invitation.setAnswer(answer);
        List<EHCalendarInvitation> invitations = fragment.event.getInvitations();
        // indexOf matches by equals; an invitation absent from the event's list gives -1, which is
        // posted as is.
        int position = invitations.indexOf(invitation);
        EventBus evtBus = EasyhuntApp.eventBus;

        evtBus.post(new InvitationPositionEvent(position));

        // The feed profile id identifies the signed-in user; an answer to that user's own
        // invitation also posts an EventRemovedMessage carrying only the event id.
        Long userId = AppPreferences.getFeedProfileId();

        // the current user answered their own invitation
        if (invitation.getUserId().equals(userId)) {
            Long eventId = invitation.getEventId();
            invitation.getInvitationAnswer();
            EventRemovedMessage eventRemovedMessage = new EventRemovedMessage();
            eventRemovedMessage.eventId = eventId;
            evtBus.post(eventRemovedMessage);
        }
    }
}
