/*
 * Focus listener that hands every focus change, with its view and new focus state, to the
 * fragment's onFocusChanged, so one fragment method can serve many views.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.EditCalendarEventFragment;

public final class CalendarEventFocusListener implements View.OnFocusChangeListener
{
    public final EditCalendarEventFragment fragment;

    public CalendarEventFocusListener(EditCalendarEventFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        fragment.onFocusChanged(view, hasFocus);
    }
}
