/*
 * The move dialog's yes button: tells the owner's ObjectEditorFragment to move the object, then
 * dismisses the dialog.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class MoveConfirmListener implements DialogInterface.OnClickListener {
    public final ActionClickListener owner;
    public MoveConfirmListener(ActionClickListener owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        ((ObjectEditorFragment) owner.fragment).onMoveConfirmed();
        dialog.dismiss();
    }
}
