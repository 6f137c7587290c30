package com.application.hunting.activities;

import android.view.View;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public LoginFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Clears the password when its field gains focus. Losing focus changes nothing.
        if (hasFocus) {
            activity.binding.passwordEditText.setText("");
        }
    }
}
