/*
 * Negative-button handler for SimpleDialog: if the dialog has callbacks, the click goes to
 * onNegativeAnswer with the AlertDialog, which then owns dismissal. Otherwise the dialog is simply
 * dismissed. The cast expects an AndroidX AlertDialog.
 */
package app.dialogs2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.dialogs.SimpleDialog;

public final class SimpleDialogNegativeListener implements DialogInterface.OnClickListener {

    public final SimpleDialog dialog;

    public SimpleDialogNegativeListener(SimpleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialog.getCallbacks() != null) {
            dialog.getCallbacks().onNegativeAnswer((AlertDialog) dialogInterface);
        } else {
            dialogInterface.dismiss();
        }
    }
}
