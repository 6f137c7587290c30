/*
 * On click, starts MapActivity and finishes the feed activity, so pressing Back on the map does
 * not return to this feed.
 */
package com.application.hunting.activities;

import android.content.Intent;
import android.view.View;

public final class FeedToMapClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedToMapClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mapIntent = new Intent(activity, MapActivity.class);
        activity.startActivity(mapIntent);
        activity.finish();
    }
}
