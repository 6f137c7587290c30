package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TrackLengthsFragment;

import binding.DebouncedClickListener;

/**
 * Only onSafeClick is overridden, so the base class decides when a tap reaches the fragment.
 */
public final class TrackLengthsClickListener
	extends DebouncedClickListener
{

	public final TrackLengthsFragment fragment;

	public TrackLengthsClickListener(TrackLengthsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onSafeClick(View view)
	{
		this.fragment.onButtonClick(view);
	}
}
