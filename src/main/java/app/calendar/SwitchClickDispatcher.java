/*
 * Debounced click listener serving three screens: the arg fixed at construction picks the target,
 * 0 for EditCalendarEventFragment.onClick, 1 for MapActivity.onButtonClick and any other value for
 * TracesFragment.onClick.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.activities.MapActivity;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.ui.map.menu_forms.TracesFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class SwitchClickDispatcher
        extends DebouncingOnClickListener
{
    /**
     * Typed as Object so one class can serve every target; it must match the type arg selects, or
     * doClick throws ClassCastException.
     */
    public final Object fragment;
    public final int arg;

    public SwitchClickDispatcher(Object fragment, int arg)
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
