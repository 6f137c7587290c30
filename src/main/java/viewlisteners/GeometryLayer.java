/*
 * Debounced click listener bound to one guest-login fragment; each accepted click goes to the
 * fragment's onClick with the clicked view.
 */
package viewlisteners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

/**
 * Click listener of the guest login's root layout: forwards the tap to the fragment's onClick.
 */
public final class GeometryLayer extends DebouncingOnClickListener {
    public final LoginWithGuestCodeFragment fragment;

    public GeometryLayer(LoginWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The flag is shared by every debounced listener, so a tap here right after another
        // listener's click is dropped until the main thread re-enables it.
        fragment.onClick(view);
    }
}
