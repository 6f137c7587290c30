/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public CloseDialogListener() {}

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
