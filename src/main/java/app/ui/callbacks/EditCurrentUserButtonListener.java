/*
 * Debounced click listener that forwards each clicked view to
 * EditCurrentUserFragment.onButtonClick, where the fragment selects the action from the view it
 * receives.
 */
package app.ui.callbacks;

import android.view.View;

import com.application.hunting.ui.EditCurrentUserFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class EditCurrentUserButtonListener extends DebouncingOnClickListener {

    public final EditCurrentUserFragment fragment;

    public EditCurrentUserButtonListener(EditCurrentUserFragment editCurrentUserFragment) {
        this.fragment = editCurrentUserFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onButtonClick(view);
    }
}
