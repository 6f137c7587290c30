/*
 * Sets up an InviteMemberFragment's form when the presenter attaches. It attaches a
 * PhotoLifecycleHelper as the visibility listener, shows or hides the header from the arguments,
 * and fills the role spinner with the roles the current user may assign. The fragment's roles list
 * keeps the same order as the spinner titles. detach cancels a pending invite, and enable changes
 * refresh the send button.
 */
package app.hunting.presenters;

import com.application.hunting.network.model.feed.NewMember$UserRole;
import android.os.BaseBundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import presenter.LifecyclePresenter;
import navigation.FragmentNavigator;
import helpers.PhotoLifecycleHelper;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.feed.NewMember;
import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;

import java.util.ArrayList;

/**
 * The view type is DogDetailsView, but onPresenterAttach and onEnabledChanged cast the view to
 * InviteMemberFragment.
 */
public final class InviteMemberPresenter extends LifecyclePresenter<DogDetailsView>
{
	public InviteMemberCallback inviteCallback;

	@Override
	public final void onPresenterAttach()
	{
		if (this.hasView())
		{
			final InviteMemberFragment inviteMemberFragment = (InviteMemberFragment)this.view;
			inviteMemberFragment.visibilityListener = new PhotoLifecycleHelper(inviteMemberFragment.requireActivity(), inviteMemberFragment.scrollView);
			final Fragment headerFragment = inviteMemberFragment.getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
			if (headerFragment != null)
			{
				final FragmentManager fragmentManager = inviteMemberFragment.getChildFragmentManager();
				final BaseBundle arguments = inviteMemberFragment.getArguments();
				// The header is shown when there are no arguments, or when SHOW_HEADER_ARG is
				// absent or true.
				FragmentNavigator.setFragmentVisible(fragmentManager, headerFragment, arguments == null || arguments.getBoolean("SHOW_HEADER_ARG", true));
			}
			// The own role is read from preferences under userRolePref and defaults to the string
			// form of ROLE_USER.
			final NewMember$UserRole userRole = NewMember$UserRole.toUserRole(AppPreferences.prefs.getString("userRolePref", NewMember$UserRole.ROLE_USER.toString()));
			// roles is recreated on each attach so that index i matches adapter item i.
			inviteMemberFragment.roles = new ArrayList<NewMember$UserRole>();
			final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(inviteMemberFragment.appContext, R.layout.spinner_custom_item);
			arrayAdapter.setDropDownViewResource(R.layout.spinner_custom_dropdown_item);
			inviteMemberFragment.roleSpinner.setAdapter(arrayAdapter);
			final NewMember$UserRole[] values = NewMember$UserRole.values();
			// only roles not above the own one; a non-admin can only invite guests
			for (int length = values.length, i = 0; i < length; ++i)
			{
				final NewMember$UserRole userRole2 = values[i];
				// Example: a ROLE_TEAMADMIN gets every role not higher than its own. A ROLE_USER
				// gets at most ROLE_GUEST, and only if ROLE_GUEST is not higher than ROLE_USER.
				if (userRole2.isNotHigherThan(userRole) && (userRole2 == NewMember$UserRole.ROLE_GUEST || userRole == NewMember$UserRole.ROLE_TEAMADMIN))
				{
					arrayAdapter.add(userRole2.getLocalizedTitle());
					inviteMemberFragment.roles.add(userRole2);
				}
			}
			// With zero or one role there is nothing to choose, so the spinner is disabled and not
			// clickable.
			final boolean clickable = arrayAdapter.getCount() > 1;
			inviteMemberFragment.roleSpinner.setEnabled(clickable);
			inviteMemberFragment.roleSpinner.setClickable(clickable);
			inviteMemberFragment.updateSendButtonState();
			final BaseBundle q2 = inviteMemberFragment.getArguments();
			// Only when arguments exist, explicitly hide the header, and the fragment is visible
			// to the user, progress and the invite-guest message are shown.
			if (q2 != null && !q2.getBoolean("SHOW_HEADER_ARG", true) && inviteMemberFragment.getUserVisibleHint())
			{
				inviteMemberFragment.showProgress(true);
				inviteMemberFragment.showMessage(inviteMemberFragment.getString(R.string.menu_invite_guest));
			}
		}
	}

	@Override
	public final void onPause()
	{
		this.detachLifecycle();
	}

	@Override
	public final void detach()
	{
		super.detach();
		final InviteMemberCallback inviteCallback = this.inviteCallback;
		if (inviteCallback != null)
		{
			inviteCallback.cancel2();
		}
	}

	@Override
	public final void clearView()
	{
		this.hideViewProgress();
		// Progress is hidden while the view is still set; then the view is released.
		this.view = null;
	}

	@Override
	public final void onResume()
	{
		this.attachLifecycle();
	}

	@Override
	public final void onEnabledChanged(final boolean b)
	{
		if (this.hasView())
		{
			((InviteMemberFragment)this.view).updateSendButtonState();
		}
	}
}
