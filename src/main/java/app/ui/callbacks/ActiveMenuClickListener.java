/*
 * Click listener built on ButterKnife's debouncing base class that hands every clicked view to
 * ActiveMenuFragment.onButtonClick, leaving the fragment to decide the action from the view.
 */
package app.ui.callbacks;

import android.view.View;

import com.application.hunting.ui.ActiveMenuFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class ActiveMenuClickListener extends DebouncingOnClickListener {

    public final ActiveMenuFragment fragment;

    public ActiveMenuClickListener(ActiveMenuFragment activeMenuFragment) {
        this.fragment = activeMenuFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onButtonClick(view);
    }
}
