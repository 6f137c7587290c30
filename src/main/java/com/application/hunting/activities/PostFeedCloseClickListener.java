/*
 * Click listener that closes the PostFeedActivity with finish(), whichever view was clicked.
 */
package com.application.hunting.activities;

import android.view.View;

public final class PostFeedCloseClickListener implements View.OnClickListener {
    public final PostFeedActivity postFeedActivity;

    public PostFeedCloseClickListener(PostFeedActivity postFeedActivity) {
        this.postFeedActivity = postFeedActivity;
    }

    @Override
    public final void onClick(View view) {
        this.postFeedActivity.finish();
    }
}
