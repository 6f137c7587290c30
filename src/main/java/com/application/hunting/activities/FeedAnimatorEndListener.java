package com.application.hunting.activities;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * One listener for two animations: mode 0 hides the feed overlay, and any other mode hides the end
 * icon of a TextInputLayout target.
 */
public final class FeedAnimatorEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public FeedAnimatorEndListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                ((FeedActivity) this.target).binding.overlayView.setVisibility(View.GONE);
                return;
            // Any non-zero mode needs a TextInputLayout target, or the cast fails.
            default:
                ((com.google.android.material.textfield.TextInputLayout) this.target).setEndIconVisible(false);
                return;
        }
    }
}
