package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Only doClick is overridden, so the base class decides when a tap reaches the list fragment.
 */
public final class ETrackerListClickListener extends DebouncingOnClickListener
{
	public final ETrackerListFragment fragment;

	public ETrackerListClickListener(ETrackerListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View view)
	{
		this.fragment.onButtonClick(view);
	}
}
