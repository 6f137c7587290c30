/*
 * Listens to the map screen's drawer and acts only when the drawer closes. It hides the keyboard,
 * then clears the active menu fragment's child back stack if a form is currently shown. The slide,
 * open and state callbacks are left empty.
 */
package com.application.hunting.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.ui.ActiveMenuFragment;
import com.application.hunting.utils.ViewUtils;

/**
 * Drawer of the map screen. Once it is closed the keyboard of a form goes away and the open forms
 * are popped, so the drawer opens again on its root menu.
 */
public final class MapDrawerListener implements DrawerLayout.DrawerListener {
    public final MapActivity activity;

    public MapDrawerListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        ViewUtils.hideKeyboardForActivity(activity);
        ActiveMenuFragment menuFragment = activity.activeMenuFragment;
        // activeMenuFragment may be null. When no form fragment is present, the back stack is left
        // as it is.
        if (menuFragment != null && menuFragment.getFormFragment() != null) {
            // A null name together with POP_BACK_STACK_INCLUSIVE pops every entry of this child
            // stack, not only the top form.
            menuFragment.getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
