/*
 * A Runnable whose run only calls clearFocus on the view it was built with, so the clearing can be
 * posted.
 */
package com.application.hunting.utils;

import android.view.View;

/**
 * Takes the focus away from the view, posted so that it runs after the current input event.
 */
public final class FocusedViewTask implements Runnable {
    public final View view;

    public FocusedViewTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.clearFocus();
    }
}
