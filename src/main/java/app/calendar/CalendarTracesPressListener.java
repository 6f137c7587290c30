/*
 * Debounced click listener that sends each accepted click to the onClick of either the event
 * editor or the traces fragment.
 */
package app.calendar;

import android.view.View;

import app.hunting.map.BaseMapFragment;

import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.ui.map.menu_forms.TracesFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class CalendarTracesPressListener extends DebouncingOnClickListener {
	public final BaseMapFragment target;
	public final int type;

	public CalendarTracesPressListener(BaseMapFragment target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void doClick(View view) {
		// The type chosen at construction picks the cast: 0 means EditCalendarEventFragment, and
		// anything else means TracesFragment. A mismatched target throws ClassCastException.
		switch(this.type) {
			case 0:
				((EditCalendarEventFragment)this.target).onClick(view);
				break;
			default:
				((TracesFragment)this.target).onClick(view);
		}
	}
}
