package app.ui.callbacks;

import android.view.View;

import com.application.hunting.ui.MenuFormHeaderFragment;

import listeners.ViewClickListener;

/**
 * Sends header button clicks to the fragment's shared handler, which tells buttons apart by view.
 */
public final class MenuFormHeaderButtonListener extends ViewClickListener {

    public final MenuFormHeaderFragment fragment;

    public MenuFormHeaderButtonListener(MenuFormHeaderFragment menuFormHeaderFragment) {
        this.fragment = menuFormHeaderFragment;
    }

    @Override
    public final void onViewClick(View view) {
        this.fragment.onButtonClick(view);
    }
}
