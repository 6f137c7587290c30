/*
 * Merges a single loaded event into both of TeamCalendarPresenter's lists, the full events list
 * and the selected day's teamEvents, then redraws the event list; errors show a dialog.
 */
package app.calendar;

import apicallback.BaseApiCallback;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.network.error.EHAPIError;

import java.util.ArrayList;

public final class EventsListLoadCallback
        extends BaseApiCallback
{
    public final TeamCalendarPresenter holder;

    public EventsListLoadCallback(TeamCalendarPresenter presenter)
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
        result = (EHCalendarEvent) result;
        TeamCalendarPresenter dp = holder;
        // Without a view nothing is merged, so both lists stay as they were and the event is
        // dropped.
        if (dp.hasView()) {
            dp.hideViewProgress();
            // Either list can still be null before its first load; an empty one is created so
            // upsertEvent has a target.
            if (dp.events == null) {
                dp.events = new ArrayList();
            }
            TeamCalendarPresenter.upsertEvent((EHCalendarEvent) result, dp.events);
            if (dp.teamEvents == null) {
                dp.teamEvents = new ArrayList();
            }
            TeamCalendarPresenter.upsertEvent((EHCalendarEvent) result, dp.teamEvents);
            dp.refreshEventList();
        }
    }
}
