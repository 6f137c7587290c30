/*
 * Forwards every edit of the new password field to the change-password fragment so its check runs
 * again. The edited text and positions are ignored.
 */
package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.login.change_password.ChangePasswordFragment;

/**
 * Watcher of the new password field: each text change re-checks the form through the
 * fragment's onTextChanged.
 */
public final class NewPasswordWatcher implements TextWatcher {
    public final ChangePasswordFragment fragment;

    public NewPasswordWatcher(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The change details are dropped, because the fragment re-reads the fields itself.
        fragment.onTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void afterTextChanged(Editable s) { }
}
