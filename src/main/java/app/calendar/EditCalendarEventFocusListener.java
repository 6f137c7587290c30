/*
 * Passes each focus change on any view it is set on straight to the edit-event fragment's
 * onFocusChanged, keeping no state of its own.
 */
package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.EditCalendarEventFragment;

public final class EditCalendarEventFocusListener implements View.OnFocusChangeListener
{
	public final EditCalendarEventFragment fragment;

	public EditCalendarEventFocusListener(EditCalendarEventFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		fragment.onFocusChanged(view, hasFocus);
	}
}
