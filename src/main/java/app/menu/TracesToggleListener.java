/*
 * Check-change listener that passes the toggled button and its state straight to
 * TracesFragment.onCompoundButtonChecked, the same target that TracesCheckListener uses.
 */
package app.menu;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

public final class TracesToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final TracesFragment fragment;

	public TracesToggleListener(TracesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		this.fragment.onCompoundButtonChecked(buttonView, isChecked);
	}
}
