package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.CalendarFragment;
import t2.b_2;

/**
 * Sends the view on to CalendarFragment.onClick unchanged, with no selector.
 */
public final class CalendarClickHandler
        extends b_2
{
    public final CalendarFragment fragment;

    public CalendarClickHandler(CalendarFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view)
    {
        fragment.onClick(view);
    }
}
