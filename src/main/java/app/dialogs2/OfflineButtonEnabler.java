/*
 * When the alert shows, enables its positive button only if AppPreferences reports that the user
 * does not have the guest role.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.application.hunting.AppPreferences;

public final class OfflineButtonEnabler implements DialogInterface.OnShowListener {
    public OfflineButtonEnabler() {}

    public void onShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                .setEnabled(!AppPreferences.hasGuestRole());
    }
}
