/*
 * Opens the stored URL with an ACTION_VIEW intent from the feed activity, which lets the system
 * choose an app, such as a browser, to show it.
 */
package com.application.hunting.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final FeedActivity activity;
    public final String url;

    public OpenLinkClickListener(FeedActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
