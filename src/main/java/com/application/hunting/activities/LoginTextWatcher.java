/*
 * After every change to a watched login input, asks LoginActivity to refresh the login button's
 * state. The other two TextWatcher hooks do nothing.
 */
package com.application.hunting.activities;

import android.text.Editable;
import android.text.TextWatcher;

public final class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity) {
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
