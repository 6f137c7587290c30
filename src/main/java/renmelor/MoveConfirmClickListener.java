/*
 * Debounced click listener that passes the clicked view to the same onButtonClick handler the
 * other move listeners use, after the base class filters rapid repeats.
 */
package renmelor;

import android.view.View;

import com.application.hunting.map.move_object.RenmeLorFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class MoveConfirmClickListener extends DebouncingOnClickListener {
    public final RenmeLorFragment fragment;

    public MoveConfirmClickListener(RenmeLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
