/*
 * Turns the user list from the settings fetch into participant items for
 * EditCalendarEventPresenter, pairing each user with that user's invitation in pendingEvent when
 * one exists and keeping guests apart from other members. With a view attached the form is filled
 * from a CalendarEventData built from the event and both lists. When the presenter has no eventId,
 * the pending event is then sent as a new event.
 */
package app.calendar;

import apicallback.BaseApiCallback;
import calendar.EventRequestBody;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.team.calendar.adapters.EventParticipantItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ParticipantsLoadCallback
        extends BaseApiCallback
{
    public final EditCalendarEventPresenter holder;

    public ParticipantsLoadCallback(EditCalendarEventPresenter presenter)
    {
        super(null);
        holder = presenter;
    }

    @Override
    public final void onError(EHAPIError error)
    {
        holder.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object result)
    {
        List<EHUser> knownTeamMembers = (List)result;
        // Both lists are replaced rather than appended to, so a repeated load does not duplicate
        // items.
        holder.inviteeList = new ArrayList<EventParticipantItem>();
        holder.pendingInviteeList = new ArrayList<EventParticipantItem>();
        Iterator<EHUser> iter = knownTeamMembers.iterator();

        // guests and team members go to separate lists
        while (iter.hasNext()) {
            EHUser user = iter.next();
            Long userId = user.getId();
            EventParticipantItem member;

            // With no pendingEvent every item gets a null invitation; otherwise the lookup is by
            // the user's id.
            EHCalendarInvitation invitation = holder.pendingEvent != null
                    ? holder.pendingEvent.getInvitationByUserId(userId) : null;

            member = new EventParticipantItem(user, invitation);

            // Users with a guest role go to pendingInviteeList, all others to inviteeList.
            if(user.hasGuestRole()) {
                holder.pendingInviteeList.add(member);
            } else {
                holder.inviteeList.add(member);
            }
        }

        EditCalendarEventPresenter ep = holder;
        if(ep.hasView()) {
            ep.hideViewProgress();

            CalendarUiContract currentView = (CalendarUiContract) ep.view;
            CalendarEventData calendarEventData
                    = new CalendarEventData(ep.pendingEvent, ep.inviteeList, ep.pendingInviteeList);
            ((EditCalendarEventFragment)currentView).populateForm(calendarEventData);
        }
        // Runs whether or not a view is attached; with a null eventId the request is built from
        // pendingEvent, which is null if no event was loaded.
        if(ep.eventId == null) {
            ep.sendEvent(new EventRequestBody(ep.pendingEvent));
        }
    }
}
