/*
 * Forwards every touch on a view to a gesture detector and reports the touch as consumed exactly
 * when the detector does.
 */
package com.application.hunting.fragments.feed;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the view's touches to a gesture detector.
 */
public final class TouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public TouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    /**
     * The suppressed lint check flags onTouch handlers that never call performClick, as this one
     * does not.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
