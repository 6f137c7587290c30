/*
 * On a click, hides FeedActivity's bottom bar and then opens the post feed with 997.
 * PostFeedActivity.onCreate answers an action of 997 with an image picker.
 */
package com.application.hunting.activities;

import android.view.View;

public final class GalleryButtonClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public GalleryButtonClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
        View v
    ) {
        String tag = FeedActivity.supportDialogTag;
        FeedActivity activity = this.activity;
        activity.hideBottomBar();
        FeedActivity.openPostFeed(activity, 997);
    }
}
