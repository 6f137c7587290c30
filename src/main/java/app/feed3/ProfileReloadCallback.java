/*
 * On success this callback clears the presenter's loading flag and calls reloadFeed(false, false),
 * which after the user step only posts the existing result through postFeedResult(false). Errors
 * go to the presenter's dialog.
 */
package app.feed3;

import apicallback.BaseApiCallback;

import com.application.hunting.network.error.EHAPIError;

public final class ProfileReloadCallback extends BaseApiCallback {
	public final ProfilePresenter presenter;

	public ProfileReloadCallback(ProfilePresenter presenter) {
		super(null);
		this.presenter = presenter;
	}

	@Override
	public final void onError(EHAPIError error) {
		presenter.showErrorDialog(error, false);
	}

	@Override
	public final void onSuccess(Object o) {
		presenter.loading = false;
		presenter.reloadFeed(false, false);
	}
}
