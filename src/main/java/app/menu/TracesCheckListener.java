/*
 * Forwards each check change to TracesFragment.onCompoundButtonChecked with the button and its new
 * state, so the fragment can tell its switches apart by the button.
 */
package app.menu;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

public final class TracesCheckListener
	implements CompoundButton.OnCheckedChangeListener
{
	public final TracesFragment fragment;

	public TracesCheckListener(TracesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		this.fragment.onCompoundButtonChecked(buttonView, isChecked);
	}
}
