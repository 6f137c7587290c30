/*
 * Replaces the StandDialog with a StandEditDialog built on the same arguments, shows it in the
 * parent fragment manager under tag "m3.u0" and then dismisses the clicked dialog.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class AddPhotoClickListener implements DialogInterface.OnClickListener {
    public final StandDialog fragment;

    public AddPhotoClickListener(StandDialog fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        StandEditDialog editDialog = new StandEditDialog();
        editDialog.setArguments(this.fragment.getArguments());
        editDialog.show(fragment.getParentFragmentManager(), "m3.u0");
        dialog.dismiss();
    }
}
