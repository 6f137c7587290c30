/*
 * Holds a weak reference to a view and forwards cancel, start delay and listener changes to the
 * view's property animator. The reference is read again on each call.
 */
package view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import listeners.AnimationListenerBase;

import java.lang.ref.WeakReference;

/**
 * One view's property animation (View.animate()), as ViewAnimatorGroup runs it. The view is held
 * weakly; once it is collected every call does nothing.
 */
public final class ViewAnimation {
    public final WeakReference<View> viewRef;

    public ViewAnimation(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            // view.animate() returns the same animator for a view each time, so all of these calls
            // act on one animation.
            view.animate().cancel();
        }
    }

    public void setStartDelay(long delay) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    /** Relays the animator's start, end and cancel to the listener; null removes it. */
    public void setListener(final AnimationListenerBase listener) {
        final View view = viewRef.get();
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.animate().setListener(null);
            return;
        }
        // Setting a listener replaces the earlier one on that shared animator. As Animator
        // documents, a cancel is reported as onAnimationCancel followed by onAnimationEnd, so the
        // listener gets both calls.
        view.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The start callback passes no view; the end and cancel callbacks pass the
                // captured view.
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
    }
}
