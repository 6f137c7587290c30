/*
 * TextWatcher that forwards each text change to the guest-login fragment's onTextChanged and
 * leaves the before and after callbacks empty.
 */
package viewlisteners;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

/**
 * Watcher of the guest login's first name field: each text change reaches the fragment's
 * onTextChanged, which re-checks the login button.
 */
public final class TouchListener implements TextWatcher {
    public final LoginWithGuestCodeFragment fragment;

    public TouchListener(LoginWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called for every edit, including programmatic setText; the text, start and counts are
        // dropped, so the fragment has to read the field itself.
        fragment.onTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void afterTextChanged(Editable s) { }
}
