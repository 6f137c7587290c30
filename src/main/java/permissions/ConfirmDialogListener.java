/*
 * Dialog answer listener that runs the given GeometryLayer's execute method on a positive answer
 * and then dismisses the dialog.
 */
package permissions;

import androidx.appcompat.app.AlertDialog;

import app.dialogs2.AnswerListenerAdapter;

public final class ConfirmDialogListener extends AnswerListenerAdapter {

    public final GeometryLayer callback;

    /**
     * @param callback executed when the user gives the positive answer
     */
    public ConfirmDialogListener(GeometryLayer callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        // execute runs before dismiss, so the action happens while the dialog is still showing.
        callback.execute();
        dialog.dismiss();
    }
}
