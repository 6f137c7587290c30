/*
 * Debounced listener for a secondary header button; it passes the clicked view to
 * MenuFormHeaderFragment.onButtonClick, which chooses the action from the view.
 */
package app.ui.callbacks;

import android.view.View;

import com.application.hunting.ui.MenuFormHeaderFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class MenuFormHeaderSecondaryButtonListener extends DebouncingOnClickListener {

    public final MenuFormHeaderFragment fragment;

    public MenuFormHeaderSecondaryButtonListener(MenuFormHeaderFragment menuFormHeaderFragment) {
        this.fragment = menuFormHeaderFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onButtonClick(view);
    }
}
