/*
 * Calls f on the fragment's feed adapter when run. FeedRefreshCallback posts it to the fragment's
 * handler after a failed page load.
 */
package app.feed2;

import com.application.hunting.feed.FeedFragment;

public final class RefreshFeedRunnable implements Runnable {
    public final FeedFragment fragment;

    public RefreshFeedRunnable(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.feedAdapter.f();
    }
}
