/*
 * Shows the dialog for turning hunting mode on, using the background-location disclosure text as
 * its message. show reuses a dialog found under its tag or builds one from localized strings and
 * the saved checkbox preference. getStartHuntingTitle also supplies the title on its own.
 */
package com.application.hunting.map.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.activities.MapStaticPositiveCallback;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.google.android.gms.internal.measurement.u7_2;

import di.AppComponent;

import permissions.BackgroundLocationPermission;

import localization.StringProvider;

public abstract class StartHuntingDialogHelper {

    public static void show(FragmentManager fragmentManager, MapStaticPositiveCallback callback) {
        // A null manager, or one whose state is already saved, would make showing fail, so the
        // call does nothing then.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            SimpleCheckboxDialog dialog = (SimpleCheckboxDialog) fragmentManager.findFragmentByTag("START_HUNTING_DIALOG_TAG");
            if (!u7_2.c(dialog)) {
                if (dialog == null) {
                    Context context = AppComponent.getInstance().getContext();
                    String title = getStartHuntingTitle();
                    String message = BackgroundLocationPermission.buildDisclosureMessage();
                    String checkboxText = context.getString(R.string.never_show_again_checkbox);
                    // Read from the same key the callback writes, so the checkbox starts as last
                    // saved, or false when nothing was ever stored.
                    boolean checkboxDefaultValue = AppPreferences.getPrefs().getBoolean("startHuntingDialogNeverShowAgainPref", false);
                    String positiveButton = context.getString(R.string.ok_button);
                    String negativeButton = context.getString(R.string.cancel_button);
                    dialog = SimpleCheckboxDialog.newInstance(title, message, checkboxText, checkboxDefaultValue, positiveButton, negativeButton, new StartHuntingDialogHelper$StartHuntingDialogCallback(callback));
                }
                // Shown under the same tag it was looked up by, so a later call finds this
                // instance rather than building another.
                dialog.show(fragmentManager, "START_HUNTING_DIALOG_TAG");
            }
        }
    }


    /**
     * Joins two localized strings with a single space.
     */
    public static String getStartHuntingTitle() {
        return StringProvider.getInstance().getString(R.string.text_turn_on) + " " + StringProvider.getInstance().getString(R.string.menu_hunting_mode);
    }
}
