/*
 * Forwards every check change to MapSettingsFragment.onCompoundButtonChecked, passing the button
 * and its new state so that one fragment method can serve several switches.
 */
package app.menu;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

public final class MapSettingsCheckListener
	implements CompoundButton.OnCheckedChangeListener
{
	public final MapSettingsFragment fragment;

	public MapSettingsCheckListener(MapSettingsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		this.fragment.onCompoundButtonChecked(buttonView, isChecked);
	}
}
