/*
 * Forwards each click on a view to CalendarFragment.onClick; the ButterKnife
 * DebouncingOnClickListener base calls doClick and suppresses rapid repeat clicks.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.CalendarFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class CalendarClickHandler
        extends DebouncingOnClickListener
{
    public final CalendarFragment fragment;

    public CalendarClickHandler(CalendarFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view)
    {
        fragment.onClick(view);
    }
}
