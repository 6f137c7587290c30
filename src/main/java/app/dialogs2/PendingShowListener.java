/*
 * When the symbol dialog is shown, this takes its positive button, puts a new click handler on it
 * and refreshes the OK button state for the current mode.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public final class PendingShowListener implements DialogInterface.OnShowListener {
    public final SymbolDialogFragment dialog;

    public PendingShowListener(SymbolDialogFragment dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The button can only be fetched once the dialog is
        // shown.
        Button b = ((AlertDialog) dialogInterface).getButton(-1);
        androidx.recyclerview.widget.x1_2.b(b);

        // Setting the listener on the Button itself replaces the handler that AlertDialog
        // installed for that button.
        b.setOnClickListener(new com.google.android.material.internal.q_2(this, 1));
        SymbolDialogFragment symbolDialog = dialog;
        SymbolDialogFragment.refreshOkButton(symbolDialog, symbolDialog.isEditMode());
    }
}
