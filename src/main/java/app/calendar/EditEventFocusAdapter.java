/*
 * Focus-change listener that passes each gain or loss of focus, with the view and its new focus
 * state, on to EditCalendarEventFragment.onFocusChanged, holding no state itself.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.EditCalendarEventFragment;

public final class EditEventFocusAdapter
        implements View.OnFocusChangeListener
{
    public final EditCalendarEventFragment fragment;

    public EditEventFocusAdapter(EditCalendarEventFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        fragment.onFocusChanged(view, hasFocus);
    }
}
