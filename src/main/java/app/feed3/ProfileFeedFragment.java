/*
 * Profile feed screen that builds a ProfileFeedState from its arguments and picks the empty-state
 * texts by login status and by whether the profile is the viewer's own.
 */
package app.feed3;

import android.os.Bundle;

import com.application.hunting.R;
import com.application.hunting.feed.FeedImagesFragment;

import emptystate.EmptyStateText;

public class ProfileFeedFragment extends FeedImagesFragment {

	@Override
	public final ProfileFeedState createPresenter() {
		final Bundle args = ensureArguments();
		// Bundle.getLong returns 0 when the key is absent, so a missing argument yields user id 0.
		long feedUserId = args.getLong("FEED_USER_ID_ARG");
		return new ProfileFeedState(feedUserId);
	}

	@Override
	public final int getColumnCount() {
		ProfileFeedState presenter = (ProfileFeedState) imagesPresenter;
		return presenter.userId.equals(presenter.myUserId) ?
			R.layout.feed_profile_my_empty_view : R.layout.feed_profile_other_empty_view;
	}

	@Override
	public final EmptyStateText getEmptyStateText() {
		int titleResId;
		int subtitleResId;

		// Without a login, the empty state shows the network-error texts instead of a no-posts
		// message.
		if (!isLoggedIn()) {
			titleResId = R.string.error_network_title;
			subtitleResId = R.string.text_content_could_not_be_updated;
		}
		else {
			ProfileFeedState presenter = (ProfileFeedState) imagesPresenter;
			// Long.equals is false when myUserId is null, so in that case the other-profile
			// subtitle is chosen.
			subtitleResId = presenter.userId.equals(presenter.myUserId) ?
				R.string.feed_no_posts_own_profile_subtitle : R.string.feed_no_posts_other_profile_subtitle;
			titleResId = R.string.feed_no_posts_title;
		}

		String title = navigationManager.getString(titleResId);
		String subtitle = navigationManager.getString(subtitleResId);

		return new EmptyStateText(title, subtitle);
	}
}
