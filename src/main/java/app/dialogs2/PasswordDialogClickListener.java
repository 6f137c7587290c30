/*
 * Positive-button handler of the password dialog: it checks the typed login and password against
 * the stored username and password, and both must match. On success it calls the dialog's confirm
 * listener if one is set. On any mismatch it posts an error-dialog event on the app event bus with
 * the wrong-password title and message.
 */
package app.dialogs2;

import android.content.DialogInterface;
import android.widget.EditText;

import alerts.ErrorDialogEvent;
import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;

public final class PasswordDialogClickListener implements DialogInterface.OnClickListener {

    public final PasswordDialogFragment dialog;
    public final EditText passwordField;
    public final EditText loginField;

    public PasswordDialogClickListener(PasswordDialogFragment dialog, EditText passwordField, EditText loginField) {
        this.dialog = dialog;
        this.passwordField = passwordField;
        this.loginField = loginField;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String password = SecurePreferences.INSTANCE.getString2("PASSWORD", "");
        String enteredPassword = passwordField.getText().toString();
        boolean loginEqual = AppPreferences.getUsername().equals(loginField.getText().toString());
        // String.equals is case-sensitive, so a login that differs only in letter case is
        // rejected.
        if (loginEqual && password.equals(enteredPassword)) {
            if (dialog.confirmListener != null) {
                dialog.confirmListener.onConfirm();
            }
        } else {
            EasyhuntApp.eventBus.post(new ErrorDialogEvent(
                    dialog.getString(R.string.error_wrong_password_title), dialog.getString(R.string.error_wrong_password_message)));
        }
    }
}
