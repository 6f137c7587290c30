package com.google.android.material.internal;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedFragment;

import app.feed2.FeedEventListener;
import app.feed3.ProfilePresenter;

/**
 * Pull to refresh of the feed list (the shrinker moved it into this package). A profile loads its
 * user again and then the posts; any other feed loads its first page again.
 */
public final class e_2 implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedFragment fragment;

    public e_2(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FeedEventListener presenter = fragment.feedPresenter;
        if (presenter instanceof ProfilePresenter) {
            ((ProfilePresenter) presenter).reloadFeed(true, false);
        } else {
            ((FeedBase) presenter).loadFeed(true);
        }
    }
}
