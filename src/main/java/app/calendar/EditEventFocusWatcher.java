/*
 * Focus-change listener that forwards every gain or loss of focus, with the view and the new
 * state, to EditCalendarEventFragment.onFocusChanged, storing nothing else.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.EditCalendarEventFragment;

public final class EditEventFocusWatcher
        implements View.OnFocusChangeListener
{
    public final EditCalendarEventFragment fragment;

    public EditEventFocusWatcher(EditCalendarEventFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        fragment.onFocusChanged(view, hasFocus);
    }
}
