/*
 * Submits the change-password form from the keyboard and leaves the validity decision to the
 * fragment.
 */
package callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.application.hunting.login.change_password.ChangePasswordFragment;

/**
 * The keyboard's done key on the last password field sends the form when it is valid.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final ChangePasswordFragment fragment;

    public EditorActionHandler(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for IME actions, so it is checked before reading the key code.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            // An invalid form leaves the action unconsumed, so the default keyboard handling still
            // runs.
            if (fragment.isFormValid()) {
                fragment.submitChangePassword();
                // Returning true tells the framework that the action was consumed.
                return true;
            }
        }
        // Other actions, and Enter or Done on an invalid form, return false.
        return false;
    }
}
