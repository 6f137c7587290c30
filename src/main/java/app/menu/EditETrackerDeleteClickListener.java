package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Only doClick is overridden, so the base class decides when a delete tap reaches the edit
 * fragment.
 */
public final class EditETrackerDeleteClickListener
	extends DebouncingOnClickListener
{
	public final EditETrackerFragment fragment;

	public EditETrackerDeleteClickListener(EditETrackerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View view)
	{
		this.fragment.onDeleteButtonClick(view);
	}
}
