/*
 * Focus-change listener that hands every focus change, with the view and whether it now has focus,
 * to EditCalendarEventFragment.onFocusChanged and keeps no state of its own.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.EditCalendarEventFragment;

public final class EditEventFocusHandler
        implements View.OnFocusChangeListener
{
    public final EditCalendarEventFragment fragment;

    public EditEventFocusHandler(EditCalendarEventFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        fragment.onFocusChanged(view, hasFocus);
    }
}
