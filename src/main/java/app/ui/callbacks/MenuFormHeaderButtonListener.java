/*
 * Debounced click listener that forwards each clicked view to
 * MenuFormHeaderFragment.onButtonClick, where the fragment picks the action from that view.
 */
package app.ui.callbacks;

import android.view.View;

import com.application.hunting.ui.MenuFormHeaderFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class MenuFormHeaderButtonListener extends DebouncingOnClickListener {

    public final MenuFormHeaderFragment fragment;

    public MenuFormHeaderButtonListener(MenuFormHeaderFragment menuFormHeaderFragment) {
        this.fragment = menuFormHeaderFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onButtonClick(view);
    }
}
