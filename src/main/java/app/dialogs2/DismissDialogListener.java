/*
 * Button handler that dismisses the dialog it belongs to, whichever button fired.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener() {
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
