/*
 * On click, pops the feed activity's back stack to the search entry. It uses the same tag string
 * that FeedSearchClickListener passes to showFragment.
 */
package com.application.hunting.activities;

import android.view.View;

public final class FeedOpenSearchClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedOpenSearchClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popBackStackTo("com.application.hunting.feed.search.SearchFragment");
    }
}
