/*
 * Hosts a month-grid calendar child fragment, keeps the user's selected day, and paints each day
 * cell with text colors and background drawables built from the presenter's event list. onAttach
 * inflates a reusable cell template whose holder later draws backgrounds, onCreate restores or
 * defaults the selected day, and initCalendar creates and adds the child fragment once, using
 * start arguments from calendarData or today. notifyDataChanged turns events into per-day
 * invitation answers, then into dot-colored drawables, replaces the child's color and background
 * maps and asks it to redraw. selectDate and scrollToToday change the selection and then redraw
 * through notifyDataChanged. Methods that read caldroidFragment need initCalendar to have run
 * first.
 */
package app.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.team.calendar.CalendarData;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.utils.CalendarEventUtils;
import com.application.hunting.utils.DateUtils;
import com.application.hunting.utils.DateUtils2;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.calendar2.CalendarEventAdapter;
import cells.CellViewHolder;
import presenterstore.CellCustomizer;
import di.AppComponent;
import localization.CalendarCallbacks;

public class CalendarPickerFragment extends CalendarUiFragment implements CalendarCallbacks {
    /**
     * Built in onAttach and used by notifyDataChanged to create every cell background drawable; it
     * stays null until the fragment is attached.
     */
    public CellViewHolder cellHolder;
    /**
     * Lets the first onStart skip the redraw, so notifyDataChanged runs only on later starts.
     */
    public boolean firstResume = true;
    /**
     * Null until initCalendar creates it, after which the same instance is reused; the getters
     * below dereference it without a null check.
     */
    public oe.f_2 caldroidFragment;
    public CalendarData calendarData;

    public final int selectedBackgroundColor = R.color.eh_map_orange;
    /**
     * These are color resource IDs, not color values: the text colors go into the child's text
     * color map as IDs, while the two cell background IDs are resolved with getColor in
     * notifyDataChanged.
     */
    public final int selectedTextColor = R.color.white;
    public final int selectedCellBackgroundColor = R.color.eh_map_orange;
    public final int todayTextColor = R.color.white;
    public final int todayCellBackgroundColor = R.color.gray;

    public final CellCustomizer cellCustomizer = new CellCustomizer();

    /**
     * Set to true by scrollToToday when today lies outside the displayed month or year.
     */
    public boolean dateChanged = false;
    /**
     * Saved under SELECTED_DATE and restored in onCreate, which also makes sure it is non-null and
     * holds a date.
     */
    public DateUtils2.FixedLocalDate selectedDate = new DateUtils2.FixedLocalDate();
    public static final int UNSET_VALUE = 0;

    /**
     * Cast to CalendarFragment in notifyDataChanged and selectDate to reach its presenter, so any
     * other implementation fails that cast.
     */
    public CalendarSelectionListener listener;

    /**
     * Builds the cell template once per attach: pixel sizes from dimension resources, the inflated
     * background layout, its date view and five dot image views. ready is set to true only after
     * every view has been looked up.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        LayoutInflater inflater = getLayoutInflater();
        CellViewHolder holder = new CellViewHolder();
        holder.ready = false;
        Resources resources = AppComponent.getInstance().getContext().getResources();
        holder.cellSize = resources.getDimensionPixelOffset(
            R.dimen.calendar_cell_square_cell_size);
        holder.horizontalPadding = resources.getDimensionPixelOffset(
            R.dimen.calendar_cell_horizontal_padding);
        // Inflated without a parent, so this view is never added to the screen's hierarchy here.
        holder.cellView = inflater.inflate(R.layout.layout_calendar_cell_background, null);
        holder.dateView = holder.cellView.findViewById(R.id.date_view);
        // Slots 0 to 4 hold dot_1 to dot_5 in order.
        holder.dotViews = new ImageView[5];
        holder.dotViews[0] = holder.cellView.findViewById(R.id.dot_1);
        holder.dotViews[1] = holder.cellView.findViewById(R.id.dot_2);
        holder.dotViews[2] = holder.cellView.findViewById(R.id.dot_3);
        holder.dotViews[3] = holder.cellView.findViewById(R.id.dot_4);
        holder.dotViews[4] = holder.cellView.findViewById(R.id.dot_5);
        cellHolder = holder;
        holder.ready = true;
    }

    /**
     * Chooses the selected day in priority order: the saved state, then calendarData's selected
     * date, then today at midnight. The null check after restoring covers a bundle without
     * SELECTED_DATE, for which getSerializable returns null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            selectedDate = (DateUtils2.FixedLocalDate) savedInstanceState
                .getSerializable("SELECTED_DATE");
        }
        if(selectedDate==null) {
            selectedDate = new DateUtils2.FixedLocalDate();
        }
        if (selectedDate.isNull() && calendarData != null
            && calendarData.getSelectedDate() != null) {
            selectedDate.set(calendarData.getSelectedDate());
        } else if (selectedDate.isNull()) {
            selectedDate.set(new Date(DateUtils.todayAtMidnight().getMillis()));
        }
    }

    /**
     * Stores the selected day and, once the child calendar exists, copies its fields into a bundle
     * under CALDROID_SAVED_STATE. Several keys (month, year, startDayOfWeek, squareTextViewCell,
     * themeResource) are the same ones initCalendar passes as the child's start arguments.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("SELECTED_DATE", selectedDate);
        if(caldroidFragment != null) {
            List<DateTime> disabledDates = caldroidFragment.L0;
            List<DateTime> selectedDates = caldroidFragment.M0;
            Bundle bundle = new Bundle();

            // Save current states of the caldroid fragment
            bundle.putInt("month", caldroidFragment.J0);
            bundle.putInt("year", caldroidFragment.K0);
            String dialogTitle = caldroidFragment.I0;
            if (dialogTitle != null) {
                bundle.putString("dialogTitle", dialogTitle);
            }

            // Date lists are written as strings using date4j's zero-padded YYYY-MM-DD pattern; a
            // null or empty list writes no key at all rather than an empty list.
            if (selectedDates != null && selectedDates.size() > 0) {
                ArrayList<String> dateStrings = new ArrayList<String>();
                for (DateTime date : selectedDates) {
                    dateStrings.add(date.format("YYYY-MM-DD"));
                }
                bundle.putStringArrayList("selectedDates", dateStrings);
            }

            if (disabledDates != null && disabledDates.size() > 0) {
                ArrayList<String> dateStrings = new ArrayList<String>();
                for (DateTime date : disabledDates) {
                    dateStrings.add(date.format("YYYY-MM-DD"));
                }
                bundle.putStringArrayList("disableDates", dateStrings);
            }

            DateTime minDateTime = caldroidFragment.N0;
            if (minDateTime != null) {
                bundle.putString("minDate", minDateTime.format("YYYY-MM-DD"));
            }

            DateTime maxDateTime = caldroidFragment.O0;
            if (maxDateTime != null) {
                bundle.putString("maxDate", maxDateTime.format("YYYY-MM-DD"));
            }

            bundle.putBoolean("showNavigationArrows", caldroidFragment.X0);
            bundle.putBoolean("enableSwipe", caldroidFragment.W0);
            bundle.putInt("startDayOfWeek", caldroidFragment.T0);
            bundle.putBoolean("sixWeeksInCalendar", caldroidFragment.U0);
            bundle.putInt("themeResource", caldroidFragment.H0);
            // squareTextViewCell is taken from the child's arguments instead of a field, and it is
            // copied only when that key is present.
            BaseBundle arguments = caldroidFragment.getArguments();
            if (arguments != null && arguments.containsKey("squareTextViewCell")) {
                boolean isSquare = arguments.getBoolean("squareTextViewCell");
                bundle.putBoolean("squareTextViewCell", isSquare);
            }
            outState.putBundle("CALDROID_SAVED_STATE", bundle);
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * The first start follows creation and skips the redraw; each later start calls
     * notifyDataChanged to rebuild the cell drawables.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (firstResume) {
            firstResume = false;
        } else {
            notifyDataChanged();
        }
    }

    @Override
    public final CellCustomizer getPresenterStore() {
        return cellCustomizer;
    }

    /**
     * Like the other getters that read the child calendar, this throws NullPointerException if
     * initCalendar has not yet run.
     */
    @Override
    public final int getDisplayedMonth(){
        return caldroidFragment.J0;
    }

    @Override
    public final Date getSelectedDate(){
        return selectedDate.get();
    }

    @Override
    public final int getDisplayedYear(){
        return caldroidFragment.K0;
    }

    @Override
    public final boolean isSixWeeksInCalendar(){
        return caldroidFragment.U0;
    }

    /**
     * Selects today if it is not already selected; because todayDate is midnight, selectDate's
     * noon rule keeps the same day. It then moves the pager by one item whenever the displayed
     * month and year differ from today's.
     */
    @Override
    public final void scrollToToday() {
        org.joda.time.DateTime today = DateUtils.todayAtMidnight();
        Date todayDate = today.toDate();
        if (!todayDate.equals(selectedDate.get())) {
            selectDate(todayDate);
        }
        // Both year and month are compared, so the same month in a different year still counts as
        // a different page.
        if (today.getYear() != caldroidFragment.K0 ||
                today.getMonthOfYear() != caldroidFragment.J0){
            dateChanged = true;
            // Page the caldroid calendar one month towards today
            DateTime todayDateTime = com.google.common.base.m_2.c(todayDate);
            DateTime firstOfMonth = new DateTime(caldroidFragment.K0, caldroidFragment.J0, 1, 0, 0, 0, 0);
            DateTime endOfMonth = firstOfMonth.getEndOfMonth();
            // When today falls before the displayed month, pageDate is set to today plus one
            // month, with DayOverflow.LastDay clamping the day: a 31st moved into a 30-day month
            // becomes the 30th. pageDate is handed to the page change listener, which is also told
            // the current item, and only then does the pager go back one item. The return keeps
            // the next check from running.
            if (todayDateTime.lt(firstOfMonth)) {
                DateTime pageDate = todayDateTime.plus(0, 1, 0, 0, 0, 0, 0,
                        DateTime.DayOverflow.LastDay);
                oe.e_2 pageChangeListener = caldroidFragment.F0;
                pageChangeListener.e = pageDate;
                pageChangeListener.n.v0(pageDate);
                int currentItem = caldroidFragment.E0.getCurrentItem();
                caldroidFragment.F0.c(currentItem);
                caldroidFragment.E0.setCurrentItem(currentItem - 1);
                return;
            }
            // Mirror case for when today falls after the displayed month: one month is subtracted
            // and the pager goes forward one item.
            if (todayDateTime.gt(endOfMonth)) {
                DateTime pageDate = todayDateTime.minus(0, 1, 0, 0, 0, 0, 0,
                        DateTime.DayOverflow.LastDay);
                oe.e_2 pageChangeListener = caldroidFragment.F0;
                pageChangeListener.e = pageDate;
                pageChangeListener.n.v0(pageDate);
                int currentItem = caldroidFragment.E0.getCurrentItem();
                caldroidFragment.F0.c(currentItem);
                caldroidFragment.E0.setCurrentItem(currentItem + 1);
            }
        }
    }

    @Override
    public final void setSelectionListener(CalendarSelectionListener listener){
        this.listener = listener;
    }

    /**
     * Must be set before onCreate and initCalendar for it to affect the initial selected day and
     * the starting month.
     */
    @Override
    public final void setCalendarData(CalendarData calendarData) {
        this.calendarData = calendarData;
    }

    /**
     * Does nothing once the child calendar exists. The start month and year come from calendarData
     * when it is set, and otherwise from today in the default zone. The week starts on the
     * locale's first day from Calendar, for example 1 for Sunday or 2 for Monday. The child
     * replaces whatever calendarUIContainer currently holds.
     */
    @Override
    public final void initCalendar() {
        if (caldroidFragment == null) {
            caldroidFragment = new oe.f_2();
            org.joda.time.DateTime today = org.joda.time.DateTime.now(DateUtils2.getDefaultTimeZone());
            Bundle args = new Bundle();
            int month = calendarData != null ? calendarData.getMonth() : today.getMonthOfYear();
            int year = calendarData != null ? calendarData.getYear() : today.getYear();
            args.putInt("month", month);
            args.putInt("year", year);
            args.putBoolean("squareTextViewCell", true);
            args.putInt("themeResource", R.style.CaldroidCustom);
            int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
            args.putInt("startDayOfWeek", firstDayOfWeek);
            caldroidFragment.setArguments(args);
            // dateListener is a field initialized at construction, so it is already non-null here.
            caldroidFragment.c1 = dateListener;
            FragmentManager fragmentManager = getFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.calendarUIContainer, caldroidFragment, null);
            // commit schedules the transaction rather than running it immediately, so the child's
            // views do not exist yet when this method returns.
            transaction.commit();
        }
    }

    /**
     * Rebuilds the text colors and the cell backgrounds (event dots, selected day, today)
     * of the calendar and redraws it.
     */
    @Override
    public final void notifyDataChanged() {
        // Without a listener nothing is rebuilt, because the events come from the listener's
        // presenter.
        if(listener!=null){

            // Maps a day's midnight, in milliseconds, to the current user's answers for the events
            // touching that day; there is one answer per event, so a day with three events holds
            // three answers.
            HashMap<Long,List<EHCalendarInvitation.InvitationAnswer>> map =
                    new HashMap<>();

            long userId = AppPreferences.getUserId();
            TeamCalendarPresenter presenter = ((CalendarFragment)listener).presenter;
            // A missing event list is replaced on the presenter itself, so later readers of
            // presenter.events also see an empty list.
            if (presenter.events == null) {
                presenter.events = new ArrayList<>();
            }
            List<EHCalendarEvent> events = presenter.events;
            if(events!=null){
                for(EHCalendarEvent event : events) {
                    EHCalendarInvitation.InvitationAnswer answer = event.getAnswerByUserId(userId);
                    Long startTime = event.getStartAsLocal();
                    Long endTime = event.getEndAsLocal();
                    // Events without a start are skipped; a missing end, or one earlier than the
                    // start, is treated as equal to the start, so only the start day is marked.
                    if (startTime!=null) {
                        if (endTime==null || endTime < startTime) endTime = startTime;
                        // Each event adds one map key for every calendar day it touches, stepping
                        // 86,400,000 ms from its start instant. A start of the 3rd 00:00 and an
                        // end of the 5th 00:00 gives keys for the 3rd, 4th and 5th. Keys are the
                        // midnight of each day in the default time zone, so they line up with the
                        // selected and today cells below.
                        for(Long time=startTime;time<=endTime;time+=1000*60*60*24) {
                            Long dayKey = new org.joda.time.DateTime(time, DateUtils2.getDefaultTimeZone())
                                    .withTimeAtStartOfDay().getMillis();
                            List<EHCalendarInvitation.InvitationAnswer> entry = map.get(dayKey);
                            if(entry==null){
                                entry = new ArrayList<>();
                                map.put(dayKey, entry);
                            }
                            entry.add(answer);
                        }
                    }
                }
            }
            // Today's entry is put first and the selected day's second, so when both are the same
            // instant, the selected text color overwrites today's.
            HashMap<Date, Integer> colorsMap = new HashMap<>();
            colorsMap.put(new Date(DateUtils.todayAtMidnight().getMillis()), todayTextColor);
            colorsMap.put(selectedDate.get(), selectedTextColor);
            HashMap<DateTime, Integer> textColorMap = caldroidFragment.S0;
            // colorsMap always holds at least one entry, so the child's text color map is cleared
            // and refilled on every call, dropping colors left from earlier calls.
            if (colorsMap.size() != 0) {
                textColorMap.clear();
                for (Date colorDate : colorsMap.keySet()) {
                    Integer textColor = colorsMap.get(colorDate);
                    textColorMap.put(com.google.common.base.m_2.c(colorDate), textColor);
                }
            }

            // Every day with events gets a drawable that has one dot color per answer. Its
            // background is the selected color when the key equals the selected day, else the
            // today color when it equals today, else null. For example, the selected day with
            // answers a and b gets the selected background and two dots.
            HashMap<Date, Drawable> drawablesMap = new HashMap<>();
            Date date = selectedDate.get();
            long selectedDateTime = date.getTime();
            int backgroundColor = EasyhuntApp.appContext.getResources()
                    .getColor(selectedCellBackgroundColor);
            Date todayDateTime = new Date(DateUtils.todayAtMidnight().getMillis());
            long todayTime = todayDateTime.getTime();
            int todayColor = EasyhuntApp.appContext.getResources()
                    .getColor(todayCellBackgroundColor);
            for (Map.Entry<Long, List<EHCalendarInvitation.InvitationAnswer>> entry : map.entrySet()) {
                Long time = entry.getKey();
                Integer bgColor = null;
                if (time.equals(selectedDateTime)) {
                    bgColor = backgroundColor;
                } else if (time.equals(todayTime)) {
                    bgColor = todayColor;
                }
                List<EHCalendarInvitation.InvitationAnswer> list = entry.getValue();
                int[] dotsColors = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    EHCalendarInvitation.InvitationAnswer invitationAnswer = list.get(i);
                    dotsColors[i] = CalendarEventUtils.getInvitationColor(invitationAnswer);
                }
                Date dateKey = new Date(time);
                drawablesMap.put(dateKey, cellHolder.createDrawable(bgColor, dotsColors));
            }
            // The selected day and today still get a plain background with no dots when no event
            // touches them, so both stay highlighted.
            Drawable selected = drawablesMap.get(date);
            if(selected==null)
                drawablesMap.put(date, cellHolder.createDrawable(backgroundColor, null));
            Drawable today = drawablesMap.get(todayDateTime);
            if(today==null)
                drawablesMap.put(todayDateTime, cellHolder.createDrawable(todayColor, null));

            // drawablesMap always contains the selected day, so the child's background map is
            // cleared and fully refilled; u0 is called only after both maps have been replaced.
            HashMap<DateTime, Drawable> backgroundMap = caldroidFragment.R0;
            if (drawablesMap.size() != 0) {
                backgroundMap.clear();
                for (Date drawableDate : drawablesMap.keySet()) {
                    Drawable drawable = drawablesMap.get(drawableDate);
                    backgroundMap.put(com.google.common.base.m_2.c(drawableDate), drawable);
                }
            }
            caldroidFragment.u0();
        }
    }

    /**
     * Normalizes the date to midnight in the default zone, stores it and redraws the cells; if the
     * presenter has a view, it also loads that day's events into the list adapter, updates the
     * shown date and refreshes the today button. For example, 14:30 on the 4th becomes 00:00 on
     * the 5th, while 11:59 stays on the 4th. listener must already be set, since it is cast and
     * dereferenced without a null check.
     */
    public final void selectDate(Date date) {
        org.joda.time.DateTime selected = new org.joda.time.DateTime(date.getTime(), DateUtils2.getDefaultTimeZone());
        org.joda.time.DateTime calendarDate = new org.joda.time.DateTime(
                selected.getYear(), selected.getMonthOfYear(), selected.getDayOfMonth(),
                0, 0, DateUtils2.getDefaultTimeZone());
        // From 12:00 on, the next day is selected
        if (selected.getHourOfDay() >= 12)
            calendarDate = calendarDate.plusDays(1);

        selectedDate.set(calendarDate.toDate());

        notifyDataChanged();
        // Show the events of the newly selected day
        Date newDate = selectedDate.get();
        TeamCalendarPresenter presenter = ((CalendarFragment) listener).presenter;
        if (presenter.hasView()) {
            // The same list object is stored as presenter.teamEvents and handed to the adapter;
            // the cast requires getEventsOnDate to return an ArrayList.
            ArrayList dayEvents = (ArrayList) (presenter.teamEvents = presenter.getEventsOnDate(newDate));
            CalendarFragment calendarFragment = (CalendarFragment) presenter.view;
            calendarFragment.showSelectedDate(newDate);
            CalendarEventAdapter eventsAdapter = calendarFragment.eventAdapter;
            eventsAdapter.events = dayEvents;
            eventsAdapter.notifyDataSetChanged();
            presenter.updateTodayButton();
        }
    }

    /**
     * Created at construction and bound to this fragment, so initCalendar can pass it to the child
     * calendar as c1.
     */
    public final CaldroidDateListener dateListener = new CaldroidDateListener(this);
}
