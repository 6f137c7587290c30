/*
 * Holds an EditETrackerFragment reference as a SelectionCallback, and adds no methods of its own.
 */
package app.menu;

import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;

import app.selection.SelectionCallback;

public final class EditETrackerRef
	implements SelectionCallback
{
	public final EditETrackerFragment fragment;

	public EditETrackerRef(EditETrackerFragment fragment)
	{
		this.fragment = fragment;
	}

}
