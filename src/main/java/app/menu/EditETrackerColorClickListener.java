/*
 * Click listener for the track color control: instead of changing the color, it passes the
 * fragment's context, its subtitle text and a fixed key string to u7_2.h.
 */
package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;
import com.google.android.gms.internal.measurement.u7_2;

public final class EditETrackerColorClickListener
	implements View.OnClickListener
{
	public final EditETrackerFragment fragment;

	public EditETrackerColorClickListener(EditETrackerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		EditETrackerFragment fragment = this.fragment;
		// The subtitle is read at click time, so the text passed on is always the fragment's
		// current subtitle.
		String message = fragment.getSubtitleText();
		u7_2.h(fragment.getContext(), message, "EditETracker_TrackColorCannotBeChanged");
	}
}
