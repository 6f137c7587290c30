/*
 * When the move dialog shows, enables its positive button only if the owner's ObjectEditorFragment
 * has a current location, so moving there cannot be confirmed without one. The owner's fragment is
 * cast, so it must be an ObjectEditorFragment.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class ConfirmButtonEnabler implements DialogInterface.OnShowListener {
    public final ActionClickListener owner;
    public ConfirmButtonEnabler(ActionClickListener owner) {
        this.owner = owner;
    }
    public void onShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                .setEnabled(((ObjectEditorFragment) owner.fragment).getCurrentLocation() != null);
    }
}
