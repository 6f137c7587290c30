/*
 * Runs a set of view animations as one group. start() applies the shared delay and interpolator,
 * attaches one ViewAnimatorListener to every animation and starts each view that is still present,
 * and that listener clears running once all of them have ended. cancel() stops them early.
 */
package app.animation;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

import view.ViewAnimation;
import listeners.AnimationListenerBase;

public final class ViewAnimatorGroup{
    public boolean running;
    public Interpolator interpolator;
    public long startDelay;
    public AnimationListenerBase listener;
    public final ViewAnimatorListener animatorListener;
    public final ArrayList animators;

    public ViewAnimatorGroup ()
    {
        // -1 means no group delay, because start() applies only values of zero or more.
        this.startDelay = -1;
        this.animatorListener = new ViewAnimatorListener(this);
        this.animators = new ArrayList();
    }

    public void cancel() {
        if(!running)
            return;

        for (ViewAnimation animation : (ArrayList<ViewAnimation>) animators) {
            animation.cancel();
        }

        running = false;
    }

    /**
     * A second call while running does nothing. running is set only after every animation in the
     * list has been started.
     */
    public void start() {
        if(running)
            return;

        for (ViewAnimation animation : (ArrayList<ViewAnimation>) animators) {
            if(startDelay >= 0)
                animation.setStartDelay(startDelay);

            if(interpolator != null) {
                View view = (View)animation.viewRef.get();
                if(view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }

            // The shared listener is always attached: its end count clears running, and it tells
            // the group listener only when one is set.
            animation.setListener(animatorListener);

            View view = (View)animation.viewRef.get();
            if(view != null)
                view.animate().start();
        }

        running = true;
    }
}
