package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.CalendarFragment;
import t2.b_2;

/**
 * Forwards the view to CalendarFragment.onClick with no filtering or routing.
 */
public final class CalendarClickListener
        extends b_2
{
    public final CalendarFragment fragment;

    public CalendarClickListener(CalendarFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view)
    {
        fragment.onClick(view);
    }
}
