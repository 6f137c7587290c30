/*
 * On click, hides the feed's bottom bar and calls FeedActivity.openPostFeed with the code 999; the
 * retry listener does the same with 998.
 */
package com.application.hunting.activities;

import android.view.View;

public final class FeedRefreshClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedRefreshClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideBottomBar();
        FeedActivity.openPostFeed(activity, 999);
    }
}
