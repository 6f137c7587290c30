/*
 * Handles the result of an account deletion request for a ProfilePresenter. On success it clears
 * the session data, passing the kicked-out error type. On failure, a missing-permission error
 * sends the error's cause text, under the delete-account title, to the view's share action; any
 * other error opens the presenter's error dialog.
 */
package app.feed3;

import apicallback.BaseApiCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import app.hunting.map.BaseMapFragment;

import localization.StringProvider;

public final class DeleteAccountCallback extends BaseApiCallback {
	public final ProfilePresenter presenter;

	public DeleteAccountCallback(ProfilePresenter presenter) {
		super(null);
		this.presenter = presenter;
	}

	@Override
	public final void onError(EHAPIError error) {
		if (error.getErrorType() == EHAPIErrorType.NOT_HAVE_PERMISSION_ERROR) {
			final String title = StringProvider.getInstance().getString(R.string.delete_account_title);
			final String description = error.getCauseString();

			// The presenter's view is cast to BaseMapFragment, so this branch needs the view to be
			// one.
			final BaseMapFragment view = (BaseMapFragment) presenter.view;
			view.shareContent(title, description);
		}
		else {
			presenter.showErrorDialog(error, false);
		}
	}

	@Override
	public final void onSuccess(Object o) {
		EasyhuntApp.apiClient.clearSessionData(false, EHAPIErrorType.KICKED_OUT_ERROR);
	}
}
