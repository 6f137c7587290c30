/*
 * On a click, hides FeedActivity's bottom bar and sunset banner and jumps the view pager, without
 * animation, to the MY_POSTS tab. The tab's enum ordinal serves as the page index, so the pager's
 * page order must follow the declaration order of FeedNavigationTabs.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.R;

public final class MyPostsTabClickListener implements View.OnClickListener {

    public final FeedActivity activity;

    public MyPostsTabClickListener(
        FeedActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onClick(
        View v
    ) {
        String tag = FeedActivity.supportDialogTag;
        FeedActivity activity = this.activity;
        activity.hideBottomBar();
        activity.findViewById(R.id.sunsetBannerContainer).setVisibility(View.GONE);
        activity.binding.viewPager.setCurrentItem(FeedActivity.FeedNavigationTabs.MY_POSTS.ordinal(), false);
    }
}
