/*
 * Runs a DeferredAction once, on the first global layout of a view.
 */
package com.application.hunting.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import com.application.hunting.fragments.feed.DeferredAction;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final DeferredAction action;

    public OneShotLayoutListener(View view, DeferredAction action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener before running the action means layout passes the action causes do
        // not call it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.run();
    }
}
