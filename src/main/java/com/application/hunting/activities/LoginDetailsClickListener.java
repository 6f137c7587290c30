/*
 * On a click, opens in any app that handles ACTION_VIEW a URL made from two string resources, the
 * base URL followed by the path. If no app can take the intent, the ActivityNotFoundException is
 * swallowed and the click does nothing.
 */
package com.application.hunting.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.application.hunting.R;

public final class LoginDetailsClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginDetailsClickListener(
        LoginActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onClick(
        View v
    ) {
        Context context = this.activity;
        // This is plain concatenation, so any separator between the base and the path must come
        // from one of the two resources.
        String url = context.getString(R.string.easyhunt_base_url) +
            context.getString(R.string.easyhunt_login_details_path);
        Intent intent = new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        );
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no activity to handle event
        }
    }
}
