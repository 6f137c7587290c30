package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import binding.DebouncedClickListener;

/**
 * Only onSafeClick is overridden, so the base class decides when a tap reaches the list fragment.
 */
public final class ETrackerListClickListener extends DebouncedClickListener
{
	public final ETrackerListFragment fragment;

	public ETrackerListClickListener(ETrackerListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onSafeClick(View view)
	{
		this.fragment.onButtonClick(view);
	}
}
