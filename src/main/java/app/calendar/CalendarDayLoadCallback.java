/*
 * Handles the reply to a date-range event load for TeamCalendarPresenter: the list becomes the
 * presenter's sorted events, and with a view attached the calendar is redrawn. The selected day is
 * then either filtered from that list or, when a refresh is pending, fetched on its own through
 * DayEventsLoadCallback. Afterwards the presenter is marked loaded, the team's calendar
 * notifications are cleared and a positive unread count is reported to the server.
 */
package app.calendar;

import app.calendar2.CalendarEventAdapter;
import app.push.messaging.UnreadCounters;
import apicallback.ApiClient;
import apicallback.BaseApiCallback;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.firebase.messaging.CloudMessageData;
import kotlin.jvm.internal.MessagingUtils;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LongRangeCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.EventDateComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

public final class CalendarDayLoadCallback
        extends BaseApiCallback
{
    /**
     * Presenter whose events, teamEvents, deleteRequest, refreshPending and dataLoaded fields this
     * callback writes.
     */
    public final TeamCalendarPresenter holder;
    /**
     * Bounds of the requested range; onSuccess reads their UTC wall-clock time as default-zone
     * time before comparing the selected date with them.
     */
    public final DateTime rangeStart;
    public final DateTime rangeEnd;

    public CalendarDayLoadCallback(TeamCalendarPresenter presenter, DateTime dateTime1, DateTime dateTime2)
    {
        super(null);
        holder = presenter;
        rangeStart = dateTime1;
        rangeEnd = dateTime2;
    }

    @Override
    public final void onError(EHAPIError error)
    {
        holder.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object result)
    {
        List<EHCalendarEvent> events = (List)result;
        TeamCalendarPresenter tcp = holder;
        tcp.events = events;
        ApiClient service = tcp.apiClient;
        // Sorted in place, so the presenter keeps the date-ordered list.
        Collections.sort(tcp.events, new EventDateComparator());
        // Without a view only the stored data changes; selected-day handling is skipped and
        // refreshPending stays set.
        if(tcp.hasView()) {
            tcp.hideViewProgress();
            CalendarFragment fragment = (CalendarFragment) tcp.view;
            fragment.updateNoNetworkWarning();
            fragment.calendarUi.notifyDataChanged();
            Date selectedDate = fragment.calendarUi.getSelectedDate();
            long selectedTs = selectedDate.getTime();
            DateTimeZone utc = DateTimeZone.UTC;
            DateTimeZone tz = DateUtils2.getDefaultTimeZone();
            // Re-anchoring keeps the wall-clock reading: a bound at 00:00 UTC becomes 00:00 in the
            // default zone, so the check compares local days rather than UTC instants.
            long startDay = rangeStart.withZone(utc).toLocalDateTime().toDateTime(tz).getMillis();
            DateTimeZone tz2 = DateUtils2.getDefaultTimeZone();
            long endDay = rangeEnd.withZone(utc).toLocalDateTime().toDateTime(tz2).getMillis();
            // selected day inside the loaded range: filter locally, otherwise load that day
            if (selectedTs >= startDay
                    && selectedTs <= endDay) {
                // Inside the loaded range, both ends inclusive, the day's events come from the
                // list just loaded and no request is made.
                List<EHCalendarEvent> dayEvents = tcp.getEventsOnDate(selectedDate);
                tcp.teamEvents = dayEvents;
                fragment.showSelectedDate(selectedDate);
                CalendarEventAdapter adapter = fragment.eventAdapter;
                adapter.events = dayEvents;
                adapter.notifyDataSetChanged();
            } else if (tcp.refreshPending) {
                // Outside the range with a refresh pending, a stored earlier day request is
                // cancelled before a new one replaces it in deleteRequest.
                if (tcp.deleteRequest != null) {
                    tcp.deleteRequest.cancel2();
                }

                DateTime localDate = new DateTime(selectedDate);
                DateTimeZone tz3 = DateUtils2.getDefaultTimeZone();
                // The selected instant's default-zone wall time is re-read as UTC, and the end is
                // one day on minus one millisecond: a selection at 00:00 local gives 00:00:00.000
                // to 23:59:59.999 UTC.
                DateTime localStart = localDate.withZone(tz3).toLocalDateTime().toDateTime(utc);
                BaseDateTime localEnd = localStart.plusDays(1).minusMillis(1);
                // Integer division truncates to whole seconds, so the end 23:59:59.999 becomes
                // 23:59:59.
                Long startSeconds = localStart.getMillis() / 1000L;
                Long endSeconds = localEnd.getMillis() / 1000L;
                tcp.deleteRequest = new DayEventsLoadCallback(tcp, selectedDate);
                tcp.refresh();
                // Non-premium users get no request; the same callback receives an empty list at
                // once and shows the day without events.
                if (tcp.isPremiumUser()) {
                    DayEventsLoadCallback callback = tcp.deleteRequest;
                    HuntingApiClient client = (HuntingApiClient) service;
                    RequestExecutor.execute(new LongRangeCallable(client, startSeconds, endSeconds),
                            client.buildCallbackRequest(callback, true), callback);
                } else {
                    tcp.deleteRequest.onSuccess(new ArrayList<EHCalendarEvent>());
                }
            }
            // Cleared whichever branch ran, including a selected day outside the range with no
            // refresh pending.
            tcp.refreshPending = false;
        }

        tcp.dataLoaded = true;
        // The team's calendar is on screen: its pushes leave the status bar.
        MessagingUtils.cancelNotifications(CloudMessageData.Category.CALENDAR, com.application.hunting.AppPreferences.getTeamId(), null);
        // A count of zero or less sends nothing.
        int inviteUnread = UnreadCounters.unreadCountOf(UnreadCounters.getInstance().currentCounter);
        if (inviteUnread > 0) {
            CloudMessageData.Category category = CloudMessageData.Category.CALENDAR;
            // A bare BaseApiCallback takes the reply, so nothing in this class reacts to it.
            BaseApiCallback callback = new BaseApiCallback(null);
            ((HuntingApiClient) service).sendCategoryPreference(category, inviteUnread, callback);
        }
    }
}
