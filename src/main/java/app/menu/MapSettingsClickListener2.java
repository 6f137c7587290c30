package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Only doClick is overridden, so the base class decides when a tap reaches the settings
 * fragment.
 */
public final class MapSettingsClickListener2 extends DebouncingOnClickListener
{

	public final MapSettingsFragment fragment;

	public MapSettingsClickListener2(MapSettingsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View view)
	{
		this.fragment.onClick(view);
	}
}
