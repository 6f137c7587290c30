/*
 * Asks the fragment's feed adapter to rebuild its rows for entryId. It does nothing when the
 * adapter is not created yet, and notifyEntryChanged does nothing when no entry has that id.
 */
package app.feed2;

import com.application.hunting.feed.FeedFragment;

public final class ScrollToEntryRunnable implements Runnable {
    public final FeedFragment fragment;
    public final long entryId;

    public ScrollToEntryRunnable(FeedFragment fragment, long entryId) {
        this.fragment = fragment;
        this.entryId = entryId;
    }

    @Override
    public final void run() {
        if (fragment.feedAdapter != null) {
            fragment.feedAdapter.notifyEntryChanged(entryId);
        }
    }
}
