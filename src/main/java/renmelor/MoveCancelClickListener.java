package renmelor;

import android.view.View;

import com.application.hunting.map.move_object.RenmeLorFragment;

import listeners.ViewClickListener;

/**
 * Forwards the view in the same way as the other button listeners.
 */
public final class MoveCancelClickListener extends ViewClickListener {
    public final RenmeLorFragment fragment;

    public MoveCancelClickListener(RenmeLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View view) {
        fragment.onButtonClick(view);
    }
}
