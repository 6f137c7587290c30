package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;

import binding.DebouncedClickListener;

/**
 * Only onSafeClick is overridden, so the base class decides when a delete tap reaches the edit
 * fragment.
 */
public final class EditETrackerDeleteClickListener
	extends DebouncedClickListener
{
	public final EditETrackerFragment fragment;

	public EditETrackerDeleteClickListener(EditETrackerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onSafeClick(View view)
	{
		this.fragment.onDeleteButtonClick(view);
	}
}
