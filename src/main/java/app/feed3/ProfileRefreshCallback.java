/*
 * On success this callback calls ProfilePresenter.reloadFeed(false, true), so the user is fetched
 * again and then loadFeed(false) runs. Errors go to the presenter's dialog with true as the second
 * argument.
 */
package app.feed3;

import apicallback.BaseApiCallback;

import com.application.hunting.network.error.EHAPIError;

public final class ProfileRefreshCallback extends BaseApiCallback {
	public final ProfilePresenter presenter;

	public ProfileRefreshCallback(ProfilePresenter presenter) {
		super(null);
		this.presenter = presenter;
	}

	@Override
	public final void onError(EHAPIError error) {
		presenter.showErrorDialog(error, true);
	}

	@Override
	public final void onSuccess(Object o) {
		presenter.reloadFeed(false, true);
	}
}
