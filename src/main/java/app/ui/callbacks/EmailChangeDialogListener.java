package app.ui.callbacks;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.i1_2;

import com.application.hunting.R;
import com.application.hunting.dialogs.ChangeEmailDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.ui.EditCurrentUserFragment;

/**
 * Dialog button handler that opens the change-email dialog, then dismisses the current dialog.
 */
public final class EmailChangeDialogListener implements DialogInterface.OnClickListener {

    public final EditCurrentUserFragment fragment;

    public EmailChangeDialogListener(EditCurrentUserFragment editCurrentUserFragment) {
        this.fragment = editCurrentUserFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditCurrentUserFragment currentUserFragment = this.fragment;
        i1_2 fragmentManager = currentUserFragment.C;
        String dialogTag = ChangeEmailDialog.TAG;
        // This tag is passed to both the lookup and the show call below, so the two must stay
        // identical.
        String concat = "com.application.hunting.dialogs.f".concat("_ChangeEmailDialog");
        // Without a fragment manager no dialog is shown, but the current dialog is still
        // dismissed.
        if (fragmentManager != null) {
            ChangeEmailDialog dialogFragment = (ChangeEmailDialog) fragmentManager.B(concat);
            // A new dialog is built only when the call above returns null. Otherwise the existing
            // instance is shown again.
            if (dialogFragment == null) {
                String message = currentUserFragment.A(R.string.email_empty_message);
                String positiveText = currentUserFragment.A(R.string.update);
                String negativeText = currentUserFragment.A(R.string.cancel_button);
                // The current email from the button is passed as "TEXT" so the dialog can prefill
                // it.
                String charSequence = currentUserFragment.emailButton.getText().toString();
                Bundle createArguments = SimpleDialog.createArguments(message, -1, "", positiveText, negativeText);
                createArguments.putSerializable("TEXT", charSequence);
                ChangeEmailDialog dialog = new ChangeEmailDialog();
                dialog.i0(createArguments);
                dialog.disablePositiveOffline();
                dialog.m0(0, currentUserFragment);
                dialogFragment = dialog;
            }
            dialogFragment.r0(fragmentManager, concat);
        }
        dialogInterface.dismiss();
    }
}
