/*
 * Forwards each click on a view to CalendarFragment.onClick, holding no state of its own; the
 * ButterKnife DebouncingOnClickListener base suppresses rapid repeat clicks before doClick runs.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.CalendarFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class CalendarClickListener
        extends DebouncingOnClickListener
{
    public final CalendarFragment fragment;

    public CalendarClickListener(CalendarFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view)
    {
        fragment.onClick(view);
    }
}
