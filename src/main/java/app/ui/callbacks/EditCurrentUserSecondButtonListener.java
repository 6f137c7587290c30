/*
 * Debounced listener for a button of the edit-user screen; it hands the clicked view to
 * EditCurrentUserFragment.onButtonClick, which picks the action from that view.
 */
package app.ui.callbacks;

import android.view.View;

import com.application.hunting.ui.EditCurrentUserFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class EditCurrentUserSecondButtonListener extends DebouncingOnClickListener {

    public final EditCurrentUserFragment fragment;

    public EditCurrentUserSecondButtonListener(EditCurrentUserFragment editCurrentUserFragment) {
        this.fragment = editCurrentUserFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onButtonClick(view);
    }
}
