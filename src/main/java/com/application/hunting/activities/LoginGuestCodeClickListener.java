package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.i1_2;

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
        // Focus is cleared before the early return below, so it happens even when no dialog is
        // shown.
        ViewUtils.clearFocusLater(activity);
        i1_2 manager = activity.r();
        // A null manager, or L() returning true, ends the click with no dialog.
        if (manager == null || manager.L())
            return;
        final String confirmTag = "com.application.hunting.dialogs.SimpleDialog".concat(":JoinWithGuestCodeWarning");
        SimpleDialog warningDialog = (SimpleDialog) manager.B(confirmTag);
        // Nothing is shown while u7_2.c is true for the dialog found. Otherwise that dialog is
        // reused, or a new one is built with the guest code callbacks.
        if (!u7_2.c(warningDialog)) {
            if (warningDialog == null) {
                warningDialog = SimpleDialog.create(
                        activity.getString(R.string.questionbox_if_new_user_title),
                        activity.getString(R.string.questionbox_if_new_user_message),
                        activity.getString(R.string.continue_button),
                        activity.getString(R.string.close_button),
                        -1,
                        new LoginActivity.JoinWithGuestCodeWarningCallbacks(0)
                );
            }
            warningDialog.r0(manager, confirmTag);
        }
    }
}
