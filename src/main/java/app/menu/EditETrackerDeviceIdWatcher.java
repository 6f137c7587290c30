/*
 * Text watcher that calls onDeviceIdChanged on EditETrackerFragment after every device-id edit;
 * the edited text is not passed, so the fragment must read the field itself.
 */
package app.menu;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;

public final class EditETrackerDeviceIdWatcher
	implements TextWatcher
{
	public final EditETrackerFragment fragment;

	public EditETrackerDeviceIdWatcher(EditETrackerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		this.fragment.onDeviceIdChanged();
	}

	/**
	 * The before and during callbacks do nothing; only the after callback notifies the fragment.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) { }
}
