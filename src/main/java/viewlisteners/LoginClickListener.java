/*
 * Debounced click listener bound to one guest-login fragment; each accepted click goes to the
 * fragment's onClick with the clicked view.
 */
package viewlisteners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

/**
 * Click listener of the guest login's login button: forwards the tap to the fragment's onClick.
 */
public final class LoginClickListener extends DebouncingOnClickListener {
    public final LoginWithGuestCodeFragment fragment;

    public LoginClickListener(LoginWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is passed on unchanged, so the fragment's onClick can tell this button
        // from the other bound views.
        fragment.onClick(view);
    }
}
