/*
 * Keeps no state of its own. Date taps go straight to the fragment. Month changes read and clear
 * the fragment's dateChanged flag, and they reach the presenter by casting the fragment's
 * listener.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.CalendarFragment;

import java.util.Date;

import oe.CaldroidListener;

/**
 * What the month calendar tells CalendarPickerFragment: a tapped day becomes the selected date,
 * and each month shown is loaded by the screen's presenter.
 */
public final class CaldroidDateListener extends CaldroidListener {
    public final CalendarPickerFragment fragment;

    public CaldroidDateListener(CalendarPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectDate(Date date, View view) {
        fragment.selectDate(date);
    }

    /**
     * scrollToToday pages through an intermediate month first (it sets dateChanged); that month
     * is skipped and only the month the calendar lands on is loaded.
     */
    @Override
    public final void onChangeMonth(int month, int year) {
        // The flag is cleared before returning, so only the next month change is skipped and the
        // one after it loads normally.
        if (fragment.dateChanged) {
            fragment.dateChanged = false;
            return;
        }
        // With no listener set, a month change is dropped, not queued. A listener that is not a
        // CalendarFragment makes the cast throw ClassCastException.
        if (fragment.listener != null) {
            TeamCalendarPresenter presenter = ((CalendarFragment) fragment.listener).presenter;
            // month and year reach the presenter exactly as the calendar reports them.
            presenter.loadMonth(month, year);
        }
    }
}
