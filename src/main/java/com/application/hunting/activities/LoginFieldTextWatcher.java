/*
 * Recomputes the login button state after each edit of the field it is attached to. The before and
 * on-change hooks stay empty because only the finished text matters.
 */
package com.application.hunting.activities;

import android.text.Editable;
import android.text.TextWatcher;

public final class LoginFieldTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginFieldTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LoginActivity.updateLoginButtonState(activity);
    }
}
