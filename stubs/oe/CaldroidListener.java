// Stand-in for Caldroid's CaldroidListener (com.roomorama.caldroid, shrunk into package oe; not
// served by any registry): what the month calendar tells its client. Only onSelectDate must be
// implemented, the rest do nothing unless overridden.
package oe;

import android.view.View;

import java.util.Date;

public abstract class CaldroidListener {

    /** A day cell was tapped; date is that day at local midnight. */
    public abstract void onSelectDate(Date date, View view);

    /** A day cell was long-pressed. */
    public void onLongClickDate(Date date, View view) {
    }

    /** The calendar now shows month (1-12) of year. */
    public void onChangeMonth(int month, int year) {
    }

    /** The calendar's views exist. */
    public void onCaldroidViewCreated() {
    }
}
