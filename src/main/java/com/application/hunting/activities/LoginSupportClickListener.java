/*
 * On click, opens the support dialog: a SimpleFragmentDialog whose content comes from
 * SupportFragmentBuilder, titled with the menu_support string, shown under
 * LoginActivity.SUPPORT_DIALOG_TAG.
 */
package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleFragmentDialog;

public final class LoginSupportClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginSupportClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.loginActivity;
        FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
        String str = LoginActivity.SUPPORT_DIALOG_TAG;
        // The tag lookup stops repeated clicks from adding a second dialog while one with this tag
        // is still in the fragment manager.
        if (fragmentManager.findFragmentByTag(str) == null) {
            SimpleFragmentDialog.newInstance(new SupportFragmentBuilder(), loginActivity.getString(R.string.menu_support)).show(loginActivity.getSupportFragmentManager(), str);
        }
    }
}
