/*
 * On a click, hides the feed's bottom bar, jumps the pager straight to the news feed page without
 * animation and shows the sunset banner.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.R;

public final class FeedBannerClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedBannerClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideBottomBar();
        // The page index is the enum ordinal, so NEWSFEED's place in FeedNavigationTabs must match
        // its page position.
        activity.binding.viewPager.setCurrentItem(FeedActivity.FeedNavigationTabs.NEWSFEED.ordinal(), false);
        activity.findViewById(R.id.sunsetBannerContainer).setVisibility(View.VISIBLE);
    }
}
