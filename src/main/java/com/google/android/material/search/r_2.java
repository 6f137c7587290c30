package com.google.android.material.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

/**
 * The app's own text watcher, moved here by the shrinker: the guest login's last name field (field
 * 1) reports each text change to the fragment's onTextChanged.
 */
public final class r_2 implements TextWatcher {
    public final LoginWithGuestCodeFragment fragment;
    // which form field this watcher is attached to; 1 is the last name
    public final int field;

    public r_2(LoginWithGuestCodeFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void afterTextChanged(Editable s) { }
}
