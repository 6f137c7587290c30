/*
 * Shows a hunting-mode warning dialog to premium users only. show reuses a dialog found under its
 * tag or builds one. A new dialog gets the quoted mode name formatted into its message and the
 * plain mode name into its positive button label, and each falls back to its unformatted template
 * if formatting throws.
 */
package com.application.hunting.map.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.activities.MapClearEventPositiveCallback;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.google.android.gms.internal.measurement.u7_2;

import di.AppComponent;

import localization.StringProvider;

public abstract class StartHuntingWarningHelper {

    public static void show(FragmentManager fragmentManager, MapClearEventPositiveCallback positiveCallback) {
        // Skipped for a null manager or after state is saved, when showing a fragment would throw.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            // Non-premium users never see this warning; the method returns without touching the
            // manager.
            if (!AppPreferences.isUserPremium()) {
                return;
            }
            SimpleCheckboxDialog dialog = (SimpleCheckboxDialog) fragmentManager.findFragmentByTag("START_HUNTING_WARNING_TAG");
            // Proceeds only while u7_2.c is false for the found dialog, null included.
            if (!u7_2.c(dialog)) {
                if (dialog == null) {
                    Context context = AppComponent.getInstance().getContext();
                    String title = context.getString(R.string.dialog_warning_title);
                    String tempMessage = StringProvider.getInstance().getString(R.string.text_share_background_location_warning);
                    String modeString = StringProvider.getInstance().getString(R.string.menu_hunting_mode);
                    String message;
                    try {
                        message = String.format(tempMessage, "\"" + modeString + "\"");
                    } catch (Exception e) {
                        message = tempMessage;
                    }
                    String checkboxText = context.getString(R.string.never_show_again_checkbox);
                    boolean checkboxDefaultValue = AppPreferences.getPrefs().getBoolean("startHuntingWarningNeverShowAgainPref", false);
                    String positiveButton = StringProvider.getInstance().getString(R.string.text_turn_on_hunting_mode_now);
                    try {
                        // Unlike the message, the button label gets the mode name unquoted. If the
                        // label has a bad specifier, the exception is swallowed and the template
                        // stays as the label.
                        positiveButton = String.format(positiveButton, modeString);
                    } catch (Exception e) {
                    }
                    String negativeButton = context.getString(R.string.cancel_button);
                    dialog = SimpleCheckboxDialog.newInstance(title, message, checkboxText, checkboxDefaultValue, positiveButton, negativeButton, new StartHuntingWarningHelper$StartHuntingWarningCallback(positiveCallback));
                    // Set only on newly built dialogs; a reused one keeps the arguments it was
                    // created with.
                    dialog.getArguments().putBoolean("HIDDEN_CHECKBOX", true);
                }
                dialog.show(fragmentManager, "START_HUNTING_WARNING_TAG");
            }
        }
    }
}
