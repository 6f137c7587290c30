/*
 * On a click, toggles FeedActivity's bottom bar and then hides the sunset banner container. The
 * bar is shown only when it is GONE; an INVISIBLE bar counts as visible and is hidden.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.R;

public final class SunsetBannerClickListener implements View.OnClickListener {

    public final FeedActivity activity;

    public SunsetBannerClickListener(
        FeedActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onClick(
        View v
    ) {
        FeedActivity activity = this.activity;
        if (activity.binding.bottomNavigation.getVisibility() == View.GONE) {
            activity.showBottomBar();
        } else {
            activity.hideBottomBar();
        }
        activity.findViewById(R.id.sunsetBannerContainer).setVisibility(View.GONE);
    }
}
