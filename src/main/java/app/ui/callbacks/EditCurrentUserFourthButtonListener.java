package app.ui.callbacks;

import android.view.View;

import com.application.hunting.ui.EditCurrentUserFragment;

import listeners.ViewClickListener;

/**
 * Fourth button. It uses the same fragment handler, so the clicked view decides the action.
 */
public final class EditCurrentUserFourthButtonListener extends ViewClickListener {

    public final EditCurrentUserFragment fragment;

    public EditCurrentUserFourthButtonListener(EditCurrentUserFragment editCurrentUserFragment) {
        this.fragment = editCurrentUserFragment;
    }

    @Override
    public final void onViewClick(View view) {
        this.fragment.onButtonClick(view);
    }
}
