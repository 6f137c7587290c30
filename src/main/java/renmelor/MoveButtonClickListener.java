/*
 * Debounced click listener that forwards the clicked view unchanged to the move fragment's shared
 * onButtonClick handler; the base class filters rapid repeat clicks.
 */
package renmelor;

import android.view.View;

import com.application.hunting.map.move_object.RenmeLorFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class MoveButtonClickListener extends DebouncingOnClickListener {
    public final RenmeLorFragment fragment;

    public MoveButtonClickListener(RenmeLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
