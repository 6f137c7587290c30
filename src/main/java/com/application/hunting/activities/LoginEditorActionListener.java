/*
 * Submits the login form when the keyboard sends Enter or its Done action.
 */
package com.application.hunting.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter arrives as a key event, while Done arrives through actionId with a possibly null
        // event, so both cases are checked.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            LoginActivity.submitLogin(activity);
        }
        // Returning false leaves the action unconsumed, so the system still applies its default
        // handling.
        return false;
    }
}
