/*
 * Debounced click listener that passes the clicked view to the move fragment's shared
 * onButtonClick handler, so repeat taps are filtered before the fragment sees them.
 */
package renmelor;

import android.view.View;

import com.application.hunting.map.move_object.RenmeLorFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class MoveCancelClickListener extends DebouncingOnClickListener {
    public final RenmeLorFragment fragment;

    public MoveCancelClickListener(RenmeLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
