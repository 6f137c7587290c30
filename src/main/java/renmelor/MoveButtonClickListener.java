package renmelor;

import android.view.View;

import com.application.hunting.map.move_object.RenmeLorFragment;

import listeners.ViewClickListener;

/**
 * Passes the clicked view straight to the fragment's shared onButtonClick.
 */
public final class MoveButtonClickListener extends ViewClickListener {
    public final RenmeLorFragment fragment;

    public MoveButtonClickListener(RenmeLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View view) {
        fragment.onButtonClick(view);
    }
}
