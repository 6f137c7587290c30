/*
 * Completes an invite request for InviteMemberPresenter. Success posts InviteSentEvent on the
 * app-wide bus; an error shows the presenter's error dialog.
 */
package app.hunting.presenters;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;
import invites.InviteSentEvent;

public final class InviteMemberCallback extends BaseApiCallback
{
	public final InviteMemberPresenter presenter;

	/**
	 * InviteMemberPresenter.detach cancels the instance held in its inviteCallback field.
	 */
	public InviteMemberCallback(final InviteMemberPresenter presenter)
	{
		super(null);
		this.presenter = presenter;
	}

	@Override
	public final void onError(final EHAPIError apiError)
	{
		apiError.toString();
		this.presenter.showErrorDialog(apiError, false);
	}

	@Override
	public final void onSuccess(final Object result)
	{
		// InviteSentEvent is posted even without a view. hideViewProgress runs only while a view is
		// attached.
		EasyhuntApp.eventBus.post(new InviteSentEvent());
		final InviteMemberPresenter presenter = this.presenter;
		if (presenter.hasView())
		{
			presenter.hideViewProgress();
		}
	}
}
