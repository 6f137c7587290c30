/*
 * On every code change it recomputes isInputValid on the whole fragment, not only the changed
 * digit, and sets the login button's enabled state from the result; loginButton must already be
 * set.
 */
package androidx.recyclerview.widget;

import app.ui.callbacks.GuestCodePresenter;
import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

/**
 * Told when a guest-code digit changes on the guest login form (the shrinker moved it into this
 * package): the login button follows the form's validity, as onTextChanged does for the other
 * fields.
 */
public final class s0_2 implements GuestCodePresenter {
    public final LoginWithGuestCodeFragment fragment;

    public s0_2(LoginWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCodeChanged() {
        fragment.loginButton.setEnabled(fragment.isInputValid());
    }
}
