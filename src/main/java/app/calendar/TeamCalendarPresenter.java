/*
 * Drives the team calendar screen. On attach it builds the calendar UI child fragment and the
 * event list, and it loads events for the visible month grid. It keeps two event lists in step
 * with bus messages about deleted, changed and removed events. loadMonth computes the grid range
 * and starts a CalendarDayLoadCallback, while a changed event starts an EventsListLoadCallback.
 * Most view work first checks hasView and casts view to CalendarFragment.
 */
package app.calendar;

import android.content.Context;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar2.CalendarEventAdapter;
import app.push.messaging.FeedEvent;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LongRangeCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.team.calendar.CalendarData;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.utils.DateUtils;
import com.application.hunting.utils.EventDateComparator;
import com.google.gson.Gson;

import di.AppComponent;

import events.EventChangedMessage;
import events.EventDeletedMessage;
import events.EventRemovedMessage;

import localization.StringProvider;

import presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Controls behaviour of calendar fragment
 */
public final class TeamCalendarPresenter extends BasePresenter<CalendarView> implements CalendarEventBusListener {

    /**
     * events is what getEventsOnDate searches, and teamEvents is what refreshEventList hands to
     * the list adapter. Delete messages prune both lists.
     */
    public List<EHCalendarEvent> events;
    public List<EHCalendarEvent> teamEvents;

    /**
     * loadRequest and fetchRequest are cancelled before they are replaced, and detach cancels any
     * of the three that is set.
     */
    public CalendarDayLoadCallback loadRequest;
    public DayEventsLoadCallback deleteRequest;
    public EventsListLoadCallback fetchRequest;

    public boolean dataLoaded;
    /**
     * refreshPending is set before a reload triggered by an enable change. premiumDialogShown
     * limits the not-premium warning to one per presenter.
     */
    public boolean refreshPending;
    public boolean premiumDialogShown;

    /**
     * Replaces the first list entry with the same id, or appends the event if none matches, then
     * re-sorts by date. A null id throws NullPointerException as soon as the list is non-empty.
     */
    public static void upsertEvent(EHCalendarEvent newEvent, List<EHCalendarEvent> list) {
        boolean isNew = false;
        Long id = newEvent.getId();
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                list.set(i, newEvent);
                isNew = true;
                break;
            }
        }
        if (!isNew) {
            list.add(newEvent);
        }
        // The sort runs after both the replace and the append, so an edited start date moves the
        // event into its correct place.
        Collections.sort(list, new EventDateComparator());
    }
    public final ArrayList<EHCalendarEvent> getEventsOnDate(final Date date) {
        ArrayList<EHCalendarEvent> list = new ArrayList<>();
        // Returns an empty list rather than null when there is no date or no events yet.
        if (date == null || events == null) {
            return list;
        }
        final long dateTime = date.getTime();
        for (EHCalendarEvent event : events) {
            Long startDate = event.getStartAsLocal();
            Long endDate = event.getEndAsLocal();
            // Events without a start are skipped.
            if (startDate != null) {
                // A missing end, or one before the start, collapses the range to the start alone.
                // With start 1000 and end null, only dateTime 1000 matches.
                if (endDate == null || endDate < startDate) {
                    endDate = startDate;
                }
                // Both bounds are inclusive.
                if (dateTime >= startDate && dateTime <= endDate) {
                    list.add(event);
                }
            }
        }
        return list;
    }

    /**
     * Removes only the first event with a matching id. A null list or null id does nothing.
     */
    public static void removeEventById(Long eventId, List<EHCalendarEvent> events) {
        if (events == null || eventId == null){
            return;
        }
        for (int i = 0; i < events.size(); i++) {
            if (eventId.equals(events.get(i).getId())) {
                EHCalendarEvent removedEvent = events.remove(i);
                break;
            }
        }
    }

    public final void loadMonth(int month, int year) {
        if (!hasView()) {
            return;
        }

        // get first and last day for grid
        // java.util.Calendar weekday (Sunday = 1) to Joda weekday (Monday = 1)
        int firstDayOfWeek = (Calendar.getInstance().getFirstDayOfWeek() + 5) % 7 + 1;
        DateTimeZone zone = DateTimeZone.UTC;
        DateTime firstOfMonth = new DateTime(year, month, 1, 0, 0, zone);
        // The grid starts on the locale's first weekday. If the 1st is a Wednesday (Joda 3) and
        // weeks start on Monday, the offset is 2. If weeks start on Sunday (Joda 7), -4 becomes 3.
        // Either way the grid steps back to its first column.
        int offset = firstOfMonth.getDayOfWeek() - firstDayOfWeek;
        DateTime startDate = firstOfMonth.minusDays(offset < 0 ? offset + 7 : offset);
        boolean showSixWeeks = ((CalendarFragment) view).calendarUi.isSixWeeksInCalendar();
        int endFirstDayOfWeek = (Calendar.getInstance().getFirstDayOfWeek() + 5) % 7 + 1;
        DateTime endFirstOfMonth = new DateTime(year, month, 1, 0, 0, zone);
        int endOffset = endFirstOfMonth.getDayOfWeek() - endFirstDayOfWeek;
        // gridEnd is midnight just after the last cell of a five- or six-week grid. If that day
        // still falls in the month, the month overflows the grid. For example, a 31-day month
        // starting on a Saturday, with a Monday week start, begins 5 days early; 35 days later is
        // the 31st, so a week is added.
        DateTime gridEnd = endFirstOfMonth.minusDays(endOffset < 0 ? endOffset + 7 : endOffset)
                .plusDays((showSixWeeks ? 6 : 5) * 7);
        // extend by a week while the grid still ends inside the month, then step back to the last millisecond
        DateTime endDate = (gridEnd.getMonthOfYear() == month ? gridEnd.plusDays(7) : gridEnd).minus(1L);
        // Only premium teams load anything; other teams just redraw the calendar and update the
        // network warning.
        if (AppPreferences.isUserPremium()) {
            if (loadRequest != null) {
                loadRequest.cancel();
            }

            // The range is sent to the API in whole seconds.
            Long st = startDate.getMillis() / 1000;
            Long end = endDate.getMillis() / 1000;

            // The new callback replaces the cancelled one, so only the latest month's result is
            // kept.
            loadRequest = new CalendarDayLoadCallback(this, startDate, endDate);
            refresh();

            if (isPremiumUser()) {
                CalendarDayLoadCallback callback = loadRequest;
                HuntingApiClient client = (HuntingApiClient) apiClient;
                RequestExecutor.execute(new LongRangeCallable(client, st, end), client.buildCallbackRequest(callback, true), callback);
            } else {
                // Without a premium user, the callback completes at once with an empty list
                // instead of making a network call.
                ArrayList<EHCalendarEvent> dummy = new ArrayList<>();
                loadRequest.onSuccess(dummy);
            }
        } else {
            CalendarFragment calendarFragment = (CalendarFragment) view;
            calendarFragment.calendarUi.notifyDataChanged();
            calendarFragment.updateNoNetworkWarning();
        }
        // Runs on every path that has a view, including the non-premium one.
        updateTodayButton();
    }

    /**
     * Redraws the calendar, shows the selected date and swaps teamEvents into the adapter. A null
     * teamEvents is passed on as is.
     */
    public final void refreshEventList() {
        if (hasView()) {
            Date selectedDate = ((CalendarFragment) view).getCalendarData().getSelectedDate();
            CalendarFragment calendarFragment = (CalendarFragment) view;
            calendarFragment.calendarUi.notifyDataChanged();
            calendarFragment.updateNoNetworkWarning();

            // show the team events in the list
            calendarFragment.showSelectedDate(selectedDate);
            CalendarEventAdapter adapter = calendarFragment.eventAdapter;
            adapter.events = teamEvents;
            adapter.notifyDataSetChanged();
        }
    }

    public final void updateTodayButton() {
        if (!hasView()) {
            return;
        }
        CalendarData date = ((CalendarFragment) view).getCalendarData();
        DateTime currentDate = DateUtils.todayAtMidnight();
        // The button is disabled only when the selected date is today's midnight and the shown
        // month and year are the current ones.
        boolean enabled = !(date.getSelectedDate().equals(currentDate.toDate())
                && date.getYear() == currentDate.getYear()
                && date.getMonth() == currentDate.getMonthOfYear());

        ((CalendarFragment) view).todayButton.setEnabled(enabled);
    }

    @Override
    public final void onStart() {
        unregister();
        detachLifecycle();
    }

    @Override
    public final void onStop() {
        register();
        attachLifecycle();
    }

    @Override
    public final void onPresenterAttach() {
        if (!hasView()) {
            return;
        }
        // A missing or unparsable stored value leaves initialData null.
        String json = AppPreferences.prefs.getString("initialCalendarDataPref", null);
        CalendarData initialData = null;
        try {
            initialData = new Gson().fromJson(json, CalendarData.class);
        } catch (Exception e) {
            // unreadable stored data, start without it
        }
        CalendarFragment fragment = (CalendarFragment) view;
        // The progress indicator is only touched while the fragment is visible to the user.
        if (fragment.getUserVisibleHint()) {
            fragment.showProgress(false);
        }
        fragment.changeOptions();

        // reuse the calendar UI fragment if it already exists, otherwise add a new one
        String uiFragmentTag = "com.application.hunting.team.calendar.CalendarFragment.".concat("a6.p");
        // Looking up the child fragment by tag lets a recreated screen reuse the restored calendar
        // UI instead of adding a second one.
        CalendarUiFragment uiFragment = (CalendarUiFragment) fragment.getChildFragmentManager().findFragmentByTag(uiFragmentTag);
        fragment.calendarUi = uiFragment;
        if (uiFragment == null) {
            CalendarPickerFragment newUiFragment = new CalendarPickerFragment();
            newUiFragment.listener = fragment;
            // A new picker receives the stored data before it is committed, whereas a reused one
            // receives it through setCalendarData.
            newUiFragment.calendarData = initialData;
            fragment.calendarUi = newUiFragment;
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.calendarUIFragmentContainer, fragment.calendarUi, uiFragmentTag);
            transaction.commit();
        } else {
            uiFragment.setSelectionListener(fragment);
            fragment.calendarUi.setCalendarData(initialData);
        }
        // Initialisation runs after the data and listener are in place on either path.
        fragment.calendarUi.initCalendar();
        fragment.showSelectedDate(fragment.calendarUi.getSelectedDate());
        // The orientation value 1 makes the event list scroll vertically.
        fragment.eventsRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.eventsRecyclerView.getContext(), 1, false));
        ArrayList<EHCalendarEvent> eventList = new ArrayList<>();
        CalendarEventAdapter adapter = new CalendarEventAdapter();
        adapter.events = null;
        AppComponent component = AppComponent.getInstance();
        Context context = (Context) component.contextProvider.get();
        adapter.stringProvider = (StringProvider) component.stringProvider.get();
        adapter.events = eventList;
        fragment.eventAdapter = adapter;
        // Stable ids let the RecyclerView track rows by event id across notifyDataSetChanged.
        adapter.setHasStableIds(true);
        fragment.eventsRecyclerView.setAdapter(fragment.eventAdapter);

        // warn a non-premium team once that the calendar is not available
        if (!AppPreferences.isUserPremium() && !premiumDialogShown) {
            Fragment calendarFragment = (CalendarFragment) view;
            FragmentManager manager = calendarFragment.getChildFragmentManager();
            String dialogTag = "com.application.hunting.dialogs.SimpleDialog".concat("NotPremiumTeamCalendar");
            // The tag check avoids stacking a second dialog when one survived recreation.
            if (manager.findFragmentByTag(dialogTag) == null) {
                SimpleDialog.create(calendarFragment.getString(R.string.warning_not_premium_team_cant_see_calendar_title),
                        calendarFragment.getString(R.string.warning_not_premium_team_cant_see_calendar_message),
                        calendarFragment.getString(R.string.ok_button), "", -1, null).show(manager, dialogTag);
            }
            // The flag is set even when an existing dialog was found, so the check runs once per
            // presenter.
            premiumDialogShown = true;
        }
    }

    @Override
    public final void detach() {
        // After the base detach, any outstanding load, delete or fetch request is cancelled.
        super.detach();

        if (loadRequest != null) {
            loadRequest.cancel();
        }

        if (deleteRequest != null) {
            deleteRequest.cancel();
        }

        if (fetchRequest != null) {
            fetchRequest.cancel();
        }
    }

    @Override
    public final void onEnabledChanged(boolean visible) {
        if (!hasView()) {
            return;
        }
        CalendarFragment calendarFragment = (CalendarFragment) view;
        calendarFragment.changeOptions();
        calendarFragment.updateNoNetworkWarning();

        // A premium user's toggle reloads the currently shown month and marks a refresh as
        // pending.
        if (isPremiumUser()) {
            refreshPending = true;
            CalendarData data = ((CalendarFragment) view).getCalendarData();
            loadMonth(data.getMonth(), data.getYear());
        }
    }

    @Override
    public void onEventMainThread(EventDeletedMessage msg) {
        Long eventDeleteId = msg.eventId;
        // The id is removed from both lists before the list is redrawn, so the calendar and the
        // day list agree.
        removeEventById(eventDeleteId, events);
        removeEventById(eventDeleteId, teamEvents);
        refreshEventList();
    }

    @Override
    public void onEventMainThread(EventChangedMessage dto) {

        // without a team, or as a guest, only the local list is refreshed
        if (AppPreferences.getTeamId() == 0 || AppPreferences.hasGuestRole()) {
            refreshEventList();
            return;
        }

        Long eventId = dto.eventId;

        // A newer change supersedes any fetch still running.
        if (fetchRequest != null) {
            fetchRequest.cancel();
        }
        // The event id is passed as the fetch argument, and the new callback stays stored so it
        // can be cancelled later.
        fetchRequest = new EventsListLoadCallback(this);
        refresh();
        ((HuntingApiClient) apiClient).fetchFeedByUserId(eventId, fetchRequest);

    }

    @Override
    public void onEventMainThread(FeedEvent dto) {
        // feed events need no handling here
    }


    @Override
    public void onEventMainThread(EventRemovedMessage dto) {
        if (hasView()) {
            Long eventId = dto.eventId;
            // The row is located in the adapter's current list rather than in events or
            // teamEvents.
            CalendarEventAdapter adapter = ((CalendarFragment) view).eventAdapter;
            List<EHCalendarEvent> adapterEvents = adapter.events;
            int index = -1;
            if (adapterEvents != null) {
                for (EHCalendarEvent event : adapterEvents) {
                    if (event.getId().equals(eventId)) {
                        index = adapter.events.indexOf(event);
                        break;
                    }
                }
            }
            // Only the matching row is rebound; the adapter's list keeps the event, and nothing
            // happens when the event isn't shown.
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        }
    }



}
