/*
 * On click, clears focus and may show a continue/close warning dialog about joining with a guest
 * code. The answer to that dialog goes to LoginActivity.JoinWithGuestCodeWarningCallbacks.
 */
package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.utils.ViewUtils;
import com.google.android.gms.internal.measurement.u7_2;

public final class LoginGuestCodeClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginGuestCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.clearFocusLater(activity);
        FragmentManager manager = activity.getSupportFragmentManager();
        // DialogFragment.show commits a fragment transaction, which throws IllegalStateException
        // after the state is saved, so in that case the click is ignored.
        if (manager == null || manager.isStateSaved())
            return;
        final String confirmTag = "com.application.hunting.dialogs.SimpleDialog".concat(":JoinWithGuestCodeWarning");
        // A dialog already registered under the tag is reused. Nothing is shown when u7_2.c
        // returns true for the found value, which may be null.
        SimpleDialog warningDialog = (SimpleDialog) manager.findFragmentByTag(confirmTag);
        if (!u7_2.c(warningDialog)) {
            if (warningDialog == null) {
                // Built only when no dialog exists under the tag, with a new callbacks object
                // created here.
                warningDialog = SimpleDialog.create(
                        activity.getString(R.string.questionbox_if_new_user_title),
                        activity.getString(R.string.questionbox_if_new_user_message),
                        activity.getString(R.string.continue_button),
                        activity.getString(R.string.close_button),
                        -1,
                        new LoginActivity.JoinWithGuestCodeWarningCallbacks(0)
                );
            }
            warningDialog.show(manager, confirmTag);
        }
    }
}
