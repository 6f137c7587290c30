/*
 * Shows the confirmation dialog for turning hunting mode off. show either reuses a dialog already
 * registered under the tag or builds a new one from localized strings and the stored checkbox
 * preference, then shows it under that tag.
 */
package com.application.hunting.map.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.activities.HuntingStopPositiveCallback;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.google.android.gms.internal.measurement.u7_2;

import di.AppComponent;

import localization.StringProvider;

public abstract class FinishHuntingDialogHelper {
    public static void show(FragmentManager fragmentManager, HuntingStopPositiveCallback callback) {
        // Showing a fragment after its manager has saved state throws, so the call is silently
        // dropped in that case.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            SimpleCheckboxDialog dialog = (SimpleCheckboxDialog) fragmentManager.findFragmentByTag("FINISH_HUNTING_DIALOG_TAG");
            // Nothing is shown when u7_2.c returns true for the found dialog, which may be null.
            if (!u7_2.c(dialog)) {
                if (dialog == null) {
                    Context context = AppComponent.getInstance().getContext();
                    String title = StringProvider.getInstance().getString(R.string.text_turn_off) + " " + StringProvider.getInstance().getString(R.string.menu_hunting_mode);
                    String tempMessage = StringProvider.getInstance().getString(R.string.text_turn_off_hunting_mode_warning);
                    String modeString = StringProvider.getInstance().getString(R.string.menu_hunting_mode);
                    String message;
                    // The mode name is quoted and inserted into the template, so a template Stop
                    // %s? with mode Hunting gives Stop "Hunting"?. A malformed format in a
                    // translation throws, and the raw template is then used instead.
                    try {
                        message = String.format(tempMessage, "\"" + modeString + "\"");
                    } catch (Exception e) {
                        message = tempMessage;
                    }
                    String checkboxText = context.getString(R.string.never_show_again_checkbox);
                    boolean checkboxDefaultValue = AppPreferences.getPrefs().getBoolean("finishHuntingDialogNeverShowAgainPref", false);
                    String positiveButton = context.getString(R.string.ok_button);
                    String negativeButton = context.getString(R.string.cancel_button);
                    dialog = SimpleCheckboxDialog.newInstance(title, message, checkboxText, checkboxDefaultValue, positiveButton, negativeButton, new FinishHuntingDialogHelper$FinishHuntingDialogCallback(callback));
                    // Only freshly built dialogs get HIDDEN_CHECKBOX; a reused one keeps the
                    // arguments it already has.
                    dialog.getArguments().putBoolean("HIDDEN_CHECKBOX", true);
                }
                dialog.show(fragmentManager, "FINISH_HUNTING_DIALOG_TAG");
            }
        }
    }
}
