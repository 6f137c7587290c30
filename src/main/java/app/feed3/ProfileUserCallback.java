/*
 * Receives the feed user requested by ProfilePresenter.reloadFeed and picks the next step from its
 * two flags.
 */
package app.feed3;

import apicallback.BaseApiCallback;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;

public final class ProfileUserCallback extends BaseApiCallback {
	public final ProfilePresenter presenter;
	public final boolean refresh;
	public final boolean forceReload;

	public ProfileUserCallback(ProfilePresenter presenter, boolean refresh, boolean forceReload) {
		super(null);
		this.presenter = presenter;
		this.refresh = refresh;
		this.forceReload = forceReload;
	}

	@Override
	public final void onError(EHAPIError error) {
		presenter.showErrorDialog(error, false);
	}

	@Override
	public final void onSuccess(Object o) {
		final EHFeedUser user = (EHFeedUser) o;
		// A null result keeps the presenter's current user.
		if (user != null) {
			presenter.user = user;
		}

		// refresh takes precedence over forceReload: (true, any) runs loadFeed(true), (false,
		// true) runs loadFeed(false), and (false, false) only posts the result.
		if (refresh) {
			presenter.loadFeed(true);
		}
		else if (forceReload) {
			presenter.loadFeed(false);
		}
		else {
			presenter.postFeedResult(false);
		}
	}
}
