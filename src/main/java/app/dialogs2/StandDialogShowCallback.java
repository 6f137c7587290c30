/*
 * Restores the StandDialog when the big image is cancelled. It removes the fragment by the tag
 * BigImageClickListener adds it under, shows the dialog again when it exists and clears
 * bigImageShown.
 */
package app.dialogs2;

import android.app.Dialog;

import app.ui.callbacks.DialogShowCallback;
import navigation.FragmentNavigator;

public final class StandDialogShowCallback implements DialogShowCallback {
    public final StandDialog owner;

    public StandDialogShowCallback(StandDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        String arg = "com.application.hunting.ui.BigImageFragment:StandDialog";
        FragmentNavigator.removeFragment(owner.requireActivity(), arg);
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.show();
        }
        owner.bigImageShown = false;
    }
}
