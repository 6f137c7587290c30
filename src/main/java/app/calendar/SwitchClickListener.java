/*
 * Debounced click listener that routes each click by the arg fixed at construction: 0 goes to
 * EditCalendarEventFragment.onClick, any other value to TracesFragment.onClick.
 */
package app.calendar;

import android.view.View;

import app.hunting.map.BaseMapFragment;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.ui.map.menu_forms.TracesFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class SwitchClickListener
        extends DebouncingOnClickListener
{
    /**
     * Declared as BaseMapFragment but cast in doClick to the fragment type arg selects; a mismatch
     * throws ClassCastException.
     */
    public final BaseMapFragment fragment;
    public final int arg;

    public SwitchClickListener(BaseMapFragment fragment, int arg)
    {
        super();
        this.arg = arg;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view)
    {
        // arg selects which fragment receives the click
        switch (arg) {
            case 0: {
                ((EditCalendarEventFragment)fragment).onClick(view);
                break;
            }
            default: {
                ((TracesFragment)fragment).onClick(view);
            }
        }
    }
}
