package presenterstore;

import apicallback.ApiCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarEventFragment;

import events.InvitationPositionEvent;
import events.InvitationSaveEvent;

import java.util.List;

/**
 * Result of saving an invitation comment (the answer is kept): once the server accepts it the
 * comment is applied locally and the invitation's row is redrawn. Errors leave it unchanged and
 * are shown, as for answers (InvitationAnswerCallback).
 */
public final class ProfileClickListener implements ApiCallback {
    public final CalendarEventFragment fragment;
    public final EHCalendarInvitation invitation;
    public final InvitationSaveEvent payload;

    public ProfileClickListener(CalendarEventFragment fragment, EHCalendarInvitation invitation, InvitationSaveEvent payload) {
        this.fragment = fragment;
        this.invitation = invitation;
        this.payload = payload;
    }

    @Override
    public void onError(EHAPIError error) {
        fragment.showSnackbar(error.getErrorMessage(), true);
    }

    @Override
    public void onSuccess(Object result) {
        fragment.changed = true;
        // The comment comes from the request payload, not from the server response.
        invitation.setComment(payload.comment);
        List<EHCalendarInvitation> invitations = fragment.event.getInvitations();
        EasyhuntApp.eventBus.post(new InvitationPositionEvent(invitations.indexOf(invitation)));
    }
}
