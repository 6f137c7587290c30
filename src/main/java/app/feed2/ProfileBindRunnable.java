/*
 * Sets the adapter's profileUser and then rebuilds its rows, so the profile header row at position
 * 0 appears for a user and disappears for null. f is called only after the rebuild.
 */
package app.feed2;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.feed.FeedFragment;

public final class ProfileBindRunnable implements Runnable {

    public final FeedFragment fragment;
    public final EHFeedUser user;

    public ProfileBindRunnable(FeedFragment fragment, EHFeedUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void run() {
        fragment.feedAdapter.profileUser = user;
        fragment.feedAdapter.rebuildIndexPaths();
        fragment.feedAdapter.f();
    }
}
