package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TrackLengthsFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Only doClick is overridden, so the base class decides when a tap reaches the fragment.
 */
public final class TrackLengthsClickListener
	extends DebouncingOnClickListener
{

	public final TrackLengthsFragment fragment;

	public TrackLengthsClickListener(TrackLengthsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View view)
	{
		this.fragment.onButtonClick(view);
	}
}
