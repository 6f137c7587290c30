/*
 * Works like the refresh listener except for the code: it hides the bottom bar, then calls
 * openPostFeed with 998.
 */
package com.application.hunting.activities;

import android.view.View;

public final class FeedRetryClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedRetryClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideBottomBar();
        FeedActivity.openPostFeed(activity, 998);
    }
}
