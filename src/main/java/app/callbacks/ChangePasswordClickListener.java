/*
 * Passes clicks on the change-password screen to the fragment's onClick through butterknife's
 * debouncing listener, which suppresses rapid repeated clicks.
 */
package app.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.login.change_password.ChangePasswordFragment;

public final class ChangePasswordClickListener extends DebouncingOnClickListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment receives the clicked view, so it can tell which control fired.
        this.fragment.onClick(view);
    }
}
