/*
 * Text watcher that, after each change, hands the edited text to
 * InviteMemberFragment.onEmailChanged, first checking that the Editable can be used as a
 * CharSequence.
 */
package app.menu;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;

import butterknife.internal.Utils;

public final class InviteEmailWatcher
	implements TextWatcher
{
	public final InviteMemberFragment fragment;

	public InviteEmailWatcher(InviteMemberFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		CharSequence email;
		try
		{
			// Class.cast throws ClassCastException for a value that is not a CharSequence; null
			// passes through, so onEmailChanged can receive null.
			email = (CharSequence)CharSequence.class.cast(editable);
		} catch (ClassCastException e) {
			StringBuilder message = new StringBuilder();
			message.append("Parameter #");
			message.append(1);
			message.append(" of method 'afterTextChanged' was of the wrong type for parameter #");
			message.append(1);
			message.append(" of method 'onEmailChanged'. See cause for more info.");
			// The failure is rethrown as IllegalStateException, with the original cast error kept
			// as its cause.
			throw new IllegalStateException(message.toString(), e);
		}
		this.fragment.onEmailChanged(email);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	@Override
	public final void onTextChanged (CharSequence s, int start, int before, int count) { }
}
