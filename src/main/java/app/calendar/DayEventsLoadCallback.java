/*
 * Receives the events of one selected day for TeamCalendarPresenter, stores them sorted by date in
 * teamEvents and, with a view attached, shows that day and hands the list to the fragment's event
 * adapter. CalendarDayLoadCallback creates it both for server loads and, with an empty list, for
 * users without premium access.
 */
package app.calendar;

import app.calendar2.CalendarEventAdapter;
import apicallback.BaseApiCallback;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.utils.EventDateComparator;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class DayEventsLoadCallback
        extends BaseApiCallback
{
    public final TeamCalendarPresenter holder;
    /**
     * Day to display; it goes to showSelectedDate only and is not used to filter the result.
     */
    public final Date date;

    public DayEventsLoadCallback(TeamCalendarPresenter teamCalendarPresenter, Date date)
    {
        super(null);
        holder = teamCalendarPresenter;
        this.date = date;
    }

    @Override
    public final void onError(EHAPIError error)
    {
        holder.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object result)
    {
        result = (List) result;
        TeamCalendarPresenter tcp = holder;
        tcp.teamEvents = (List<EHCalendarEvent>) result;
        Collections.sort(tcp.teamEvents, new EventDateComparator());
        // Without a view only teamEvents is updated and the progress indicator is left alone.
        if(tcp.hasView()) {
            tcp.hideViewProgress();
            CalendarFragment calendarFragment = (CalendarFragment)tcp.view;
            List<EHCalendarEvent> teamEvents = tcp.teamEvents;
            calendarFragment.showSelectedDate(date);
            CalendarEventAdapter adapter = calendarFragment.eventAdapter;
            adapter.events = teamEvents;
            adapter.notifyDataSetChanged();
        }
    }
}
