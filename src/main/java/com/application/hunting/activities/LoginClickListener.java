/*
 * A click listener that passes the LoginActivity it was built with to the static
 * LoginActivity.submitLogin.
 */
package com.application.hunting.activities;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(
        LoginActivity activity
    ) {
        this.activity = activity;
    }
    @Override
    public void onClick(
        View v
    ) {
        LoginActivity.submitLogin(activity);
    }
}
