/*
 * Passes submit clicks to the change-password fragment's onClick through butterknife's debouncing
 * listener, which suppresses rapid repeated clicks.
 */
package app.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.login.change_password.ChangePasswordFragment;

public final class ChangePasswordSubmitListener extends DebouncingOnClickListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordSubmitListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The same fragment method handles both listeners, telling them apart by the view passed
        // in.
        this.fragment.onClick(view);
    }
}
