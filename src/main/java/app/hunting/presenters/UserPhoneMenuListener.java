/*
 * Routes the call and SMS items of the phone popup to the fragment's presenter, cast to
 * UserDetailsPresenter.
 */
package app.hunting.presenters;

import android.view.MenuItem;

import app.selection.MenuItemClickListener;

import com.application.hunting.R;
import com.application.hunting.ui.IconTitleDetailsFragment;

public final class UserPhoneMenuListener implements MenuItemClickListener
{
	public final UserDetailsFragment fragment;

	public UserPhoneMenuListener(final UserDetailsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onMenuItemClick(final MenuItem menuItem)
	{
		final int itemId = menuItem.getItemId();
		final IconTitleDetailsFragment fragment = this.fragment;
		if (itemId != R.id.action_call)
		{
			// Any item other than call or SMS is ignored.
			if (itemId != R.id.action_sms)
			{
				return;
			}
			((UserDetailsPresenter)fragment.presenter).sendSms();
		}
		else
		{
			((UserDetailsPresenter)fragment.presenter).callUser();
		}
	}
}
