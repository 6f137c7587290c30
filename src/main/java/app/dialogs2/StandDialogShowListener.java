/*
 * When the stand edit dialog is shown, this replaces its positive button's click handler with
 * SaveStandClickListener. The dialog then stays open until validation passes.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public final class StandDialogShowListener implements DialogInterface.OnShowListener {
    public final StandEditDialog dialog;

    public StandDialogShowListener(StandEditDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The button can only be fetched once the dialog is
        // shown.
        Button positiveButton = ((AlertDialog) dialogInterface).getButton(-1);

        androidx.recyclerview.widget.x1_2.b(positiveButton);

        positiveButton.setOnClickListener(new SaveStandClickListener(this, dialogInterface));
    }
}
