/*
 * Turns a SimpleDialog's answer into an onActivityResult call on its target fragment, when one is
 * set, using the dialog's target request code.
 */
package app.dialogs2;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleDialog;

public final class SimpleDialogAnswerListener implements AnswerListener {
    public final SimpleDialog dialog;

    public SimpleDialogAnswerListener(SimpleDialog simpleDialog) {
        this.dialog = simpleDialog;
    }

    @Override // AnswerListener
    public void onPositiveAnswer(AlertDialog alertDialog) {
        Fragment targetFragment = dialog.getTargetFragment();
        if (targetFragment != null) {
            // -1 equals Activity.RESULT_OK, so ObjectEditorFragment treats a yes to request 8001
            // as a confirmed delete.
            targetFragment.onActivityResult(dialog.getTargetRequestCode(), -1, dialog.createResultIntent());
        }
    }

    @Override // AnswerListener
    public void onNegativeAnswer(AlertDialog alertDialog) {
        Fragment targetFragment = dialog.getTargetFragment();
        if (targetFragment != null) {
            // 0 equals RESULT_CANCELED, which ObjectEditorFragment ignores; the intent carries no
            // data.
            targetFragment.onActivityResult(dialog.getTargetRequestCode(), 0, new Intent());
        }
    }
}
