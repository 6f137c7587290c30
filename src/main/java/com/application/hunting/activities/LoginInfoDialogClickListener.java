/*
 * On click, shows a HelpDialogFragment under the tag fragment_info_dialog. Each click creates and
 * shows a new instance, and no existing dialog is looked up first.
 */
package com.application.hunting.activities;

import android.view.View;

import app.dialogs2.HelpDialogFragment;

public final class LoginInfoDialogClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginInfoDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HelpDialogFragment helpDialogFragment = new HelpDialogFragment();
        helpDialogFragment.show(activity.getSupportFragmentManager(), "fragment_info_dialog");
    }
}
