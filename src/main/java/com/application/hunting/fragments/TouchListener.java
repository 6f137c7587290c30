/*
 * Handles the info page button by checking where the page sits. If the page's view is inside a
 * ViewPager that has a later page, it slides there. Otherwise it dismisses the parent fragment
 * when that parent is a DialogFragment, and does nothing if it is not.
 */
package com.application.hunting.fragments;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The button of an info page: it moves the pager on to the next page, and on the last page it
 * closes the dialog that holds the pager.
 */
public final class TouchListener implements View.OnClickListener {
    public final InfoPageFragment fragment;
    public final int page;

    public TouchListener(InfoPageFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        View pageView = fragment.getView();
        ViewParent parent = pageView != null ? pageView.getParent() : null;
        // With no view yet, or a parent that is not a ViewPager, control goes straight to the
        // dismiss branch.
        if (parent instanceof ViewPager) {
            ViewPager pager = (ViewPager) parent;
            PagerAdapter adapter = pager.getAdapter();
            // In a pager of 3 pages showing index 2, next is 3, which is not below the count, so
            // the dialog closes. At index 0 the pager moves to 1 with a smooth scroll.
            int next = pager.getCurrentItem() + 1;
            if (adapter != null && next < adapter.getCount()) {
                pager.setCurrentItem(next, true);
                return;
            }
        }
        // If the parent is null or not a dialog, the click has no effect.
        Fragment host = fragment.getParentFragment();
        if (host instanceof DialogFragment) {
            ((DialogFragment) host).dismiss();
        }
    }
}
