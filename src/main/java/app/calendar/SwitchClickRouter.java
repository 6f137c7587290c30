/*
 * Debounced click listener that sends each click, by the arg given at construction, to
 * EditCalendarEventFragment.onClick for 0, MapActivity.onButtonClick for 1, or
 * TracesFragment.onClick otherwise.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.activities.MapActivity;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.ui.map.menu_forms.TracesFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class SwitchClickRouter
        extends DebouncingOnClickListener
{
    /**
     * Kept as Object so one class can hold any of the targets; its real type must match what arg
     * selects, or the cast in doClick fails.
     */
    public final Object fragment;
    public final int arg;

    public SwitchClickRouter(Object fragment, int arg)
    {
        super();
        this.arg = arg;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view)
    {
        // arg selects which target receives the click
        switch (arg) {
            case 0: {
                ((EditCalendarEventFragment)fragment).onClick(view);
                break;
            }
            case 1: {
                ((MapActivity)fragment).onButtonClick(view);
                break;
            }
            default: {
                ((TracesFragment)fragment).onClick(view);
            }
        }
    }
}
