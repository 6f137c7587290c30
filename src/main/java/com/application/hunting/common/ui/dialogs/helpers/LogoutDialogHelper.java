/*
 * Shows at most one logout dialog per activity and acts on its answer. showLogoutDialog either
 * reuses the dialog found under LOGOUT_DIALOG_TAG or builds a new one with yes and no buttons and
 * a LogoutAnswerListener. On yes, the listener reads the two switches from the shown dialog and
 * applies their effects. It then clears the session and replaces the task with the login screen,
 * using the activity that findActivity recovers from the dialog's context.
 */
package com.application.hunting.common.ui.dialogs.helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.timers.SendPositionToServerService;

import java.io.Serializable;

import app.dialogs.LogoutDialog;
import app.dialogs2.AnswerListener;

/**
 * The logout dialog: "turn off" also stops the position sharing, "forget me" also drops the saved
 * password. A yes logs out on the server and locally and opens the login screen.
 */
public final class LogoutDialogHelper {

    /**
     * Used both to look up an existing dialog and to show a new one, so the fragment manager holds
     * at most one logout dialog.
     */
    public static final String LOGOUT_DIALOG_TAG = "com.application.hunting.dialogs.SimpleDialog:Logout";

    private LogoutDialogHelper() {
    }

    /**
     * Does nothing once the activity has saved its state. A dialog already shown is left as it is.
     */
    public static void showLogoutDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Showing a fragment after the state is saved makes the fragment transaction throw, so the
        // request is dropped instead.
        if (fm.isStateSaved()) {
            return;
        }
        LogoutDialog dialog = (LogoutDialog) fm.findFragmentByTag(LOGOUT_DIALOG_TAG);
        // Only a newly built dialog gets arguments and a listener; one restored under the tag
        // keeps the ones it already has.
        if (dialog == null) {
            dialog = new LogoutDialog();
            // A margin of -1 keeps the default window background.
            Bundle args = SimpleDialog.createArguments(activity.getString(R.string.logout_button), -1, "",
                    activity.getString(R.string.yes_button), activity.getString(R.string.no_button));
            // The FORGET_ME argument always starts as false.
            args.putBoolean("FORGET_ME", false);
            dialog.setArguments(args);
            dialog.setCallbacks(new LogoutAnswerListener());
        }
        // A dialog found by tag is usually already added, so this check keeps it from being shown
        // a second time.
        if (!dialog.isAdded()) {
            dialog.show(fm, LOGOUT_DIALOG_TAG);
        }
    }

    /**
     * Serializable, so the dialog keeps it in its arguments across recreation.
     */
    public static final class LogoutAnswerListener implements AnswerListener, Serializable {

        @Override
        public void onPositiveAnswer(AlertDialog dialog) {
            CompoundButton turnOff = dialog.findViewById(R.id.turn_off_switch);
            CompoundButton forgetMe = dialog.findViewById(R.id.forget_me_switch);
            // A switch missing from the layout counts as unchecked. apply updates the in-memory
            // preferences at once, so reads made right after already see false.
            if (turnOff != null && turnOff.isChecked()) {
                AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
                SendPositionToServerService.updateServiceState();
            }
            if (forgetMe != null && forgetMe.isChecked()) {
                SecurePreferences.INSTANCE.remove2("PASSWORD");
            }
            // The activity is taken from the dialog's context before the dialog is dismissed and
            // the session is cleared.
            FragmentActivity activity = findActivity(dialog.getContext());
            dialog.dismiss();
            // Logs out on the server too, then clears the local session and data.
            EasyhuntApp.apiClient.clearSessionData(true, null);
            // Without an activity the logout still happens, but no screen is opened. The two flags
            // replace the whole task with the login screen, so back cannot return to screens of
            // the ended session.
            if (activity != null) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }

        @Override
        public void onNegativeAnswer(AlertDialog dialog) {
            dialog.dismiss();
        }

        /**
         * The activity behind a dialog's (possibly wrapped) context, or null.
         */
        public static FragmentActivity findActivity(Context context) {
            // Unwraps one layer at a time. For example, a theme wrapper around the activity fails
            // the check; its base context is the activity, which is then returned. A context that
            // is not a wrapper, or a null base context, ends the loop with null.
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) {
                    return (FragmentActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
