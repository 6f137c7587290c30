/*
 * Click handler on a dialog that opens the change-email dialog: it reuses a ChangeEmailDialog
 * already registered under the tag or builds one prefilled with the current email, shows it, and
 * then dismisses the dialog that was clicked.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.ChangeEmailDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.ui.EditCurrentUserFragment;

public final class EmailChangeDialogListener implements DialogInterface.OnClickListener {

    public final EditCurrentUserFragment fragment;

    public EmailChangeDialogListener(EditCurrentUserFragment editCurrentUserFragment) {
        this.fragment = editCurrentUserFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditCurrentUserFragment currentUserFragment = this.fragment;
        FragmentManager fragmentManager = currentUserFragment.getFragmentManager();
        String dialogTag = ChangeEmailDialog.TAG;
        // This tag is used both for the lookup and for show(), so the lookup finds a dialog that
        // an earlier click showed.
        String concat = "com.application.hunting.dialogs.f".concat("_ChangeEmailDialog");
        // Without a fragment manager no dialog is shown, but the clicked dialog is still dismissed
        // below.
        if (fragmentManager != null) {
            ChangeEmailDialog dialogFragment = (ChangeEmailDialog) fragmentManager.findFragmentByTag(concat);
            if (dialogFragment == null) {
                String message = currentUserFragment.getString(R.string.email_empty_message);
                String positiveText = currentUserFragment.getString(R.string.update);
                String negativeText = currentUserFragment.getString(R.string.cancel_button);
                String charSequence = currentUserFragment.emailButton.getText().toString();
                Bundle createArguments = SimpleDialog.createArguments(message, -1, "", positiveText, negativeText);
                // The email currently shown on the email button is passed to the new dialog under
                // the key "TEXT".
                createArguments.putSerializable("TEXT", charSequence);
                ChangeEmailDialog dialog = new ChangeEmailDialog();
                dialog.setArguments(createArguments);
                dialog.disablePositiveOffline();
                // The edit-user fragment is set as target with request code 0, so results from the
                // dialog can be delivered back to it.
                dialog.setTargetFragment(currentUserFragment, 0);
                dialogFragment = dialog;
            }
            dialogFragment.show(fragmentManager, concat);
        }
        dialogInterface.dismiss();
    }
}
