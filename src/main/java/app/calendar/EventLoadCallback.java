/*
 * Delivers one loaded calendar event to CalendarEventFragment: on success the event is stored, the
 * fragment marked changed, progress hidden and the content rebound and refreshed, after which the
 * invitation list is refreshed if its adapter exists. On error progress is hidden and the server's
 * message shown in a snackbar.
 */
package app.calendar;

import app.calendar2.InvitationAdapter;
import apicallback.BaseApiCallback;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarEventFragment;

import java.util.Collections;
import java.util.List;

public final class EventLoadCallback
        extends BaseApiCallback
{
    public final CalendarEventFragment fragment;

    public EventLoadCallback(CalendarEventFragment fragment)
    {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final void onError(EHAPIError error)
    {
        fragment.hideProgress();
        fragment.showSnackbar(error.getErrorMessage(), true);
    }

    @Override
    public final void onSuccess(Object result)
    {
        EHCalendarEvent event = (EHCalendarEvent) result;
        fragment.event = event;
        fragment.changed = true;
        fragment.hideProgress();
        fragment.bindEvent();
        fragment.refreshContent();

        // The adapter may not exist yet; when it does, it receives the event's invitations sorted
        // in place by full name, so the event's own list is reordered too.
        if (fragment.invitationAdapter != null) {
            List<EHCalendarInvitation> invitations = fragment.event.getInvitations();
            Collections.sort(invitations, EHCalendarInvitation.fullNameComparator());
            InvitationAdapter adapter = fragment.invitationAdapter;
            adapter.invitations = invitations;
            adapter.notifyDataSetChanged();
        }
    }
}
