/*
 * Popup dismiss callback that clears the headerState of the held FeedProfileViewHolder's header
 * adapter each time the popup window closes.
 */
package com.application.hunting.fragments.feed;

import android.widget.PopupWindow;

public final class PostFeedDismissListener implements PopupWindow.OnDismissListener {
    public final FeedProfileViewHolder feedFragment;

    public PostFeedDismissListener(final FeedProfileViewHolder feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onDismiss() {
        this.feedFragment.headerAdapter.headerState = null;
    }
}
