/*
 * Butter Knife binding for ActiveMenuFragment. It writes the navigation view, header container and
 * progress bar into the fragment's fields, and it wires the root layout through a
 * DebouncingOnClickListener. unbind clears the fields and removes that listener, and it may run
 * only once.
 */
package com.application.hunting.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.application.hunting.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds the views of fragment_active_menu (ids as its layout gives them).
 * Clicks on the root layout go to onButtonClick, so they do not reach the map below.
 */
public class ActiveMenuFragment_ViewBinding implements Unbinder {
    public ActiveMenuFragment target;
    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    public View viewFragmentActiveMenuRootLayout;

    public ActiveMenuFragment_ViewBinding(final ActiveMenuFragment target, View source) {
        this.target = target;

        View view;
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.menuHeaderContainer = Utils.findRequiredViewAsType(source, R.id.menu_header_container, "field 'menuHeaderContainer'", ViewGroup.class);
        // progressBar is taken as a plain View.
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        view = Utils.findRequiredView(source, R.id.fragment_active_menu_root_layout, "method 'onButtonClick'");
        viewFragmentActiveMenuRootLayout = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap reaches onButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActiveMenuFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navigationView = null;
        target.menuHeaderContainer = null;
        target.progressBar = null;

        // The listener is removed because it captures target and would keep the fragment reachable
        // from the view.
        viewFragmentActiveMenuRootLayout.setOnClickListener(null);
        viewFragmentActiveMenuRootLayout = null;
    }
}
