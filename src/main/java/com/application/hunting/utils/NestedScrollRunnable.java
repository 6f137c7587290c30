/*
 * Wraps a smooth scroll of a NestedScrollView to targetY, keeping x at 0, as a Runnable so it can
 * be posted and run later.
 */
package com.application.hunting.utils;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollRunnable implements Runnable {
    public final NestedScrollView scrollView;
    public final int targetY;

    public NestedScrollRunnable(NestedScrollView scrollView, int targetY) {
        this.scrollView = scrollView;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, targetY);
    }
}
