/*
 * A start and end listener shared by one ViewAnimatorGroup, which counts the end of each animation
 * and passes the group's start and end on to the group's own listener.
 */
package app.animation;

import android.view.View;

import listeners.AnimationListenerBase;

public final class ViewAnimatorListener extends AnimationListenerBase {
    public boolean started;
    public final ViewAnimatorGroup group;
    public int endedCount;

    public ViewAnimatorListener(ViewAnimatorGroup group) {
        this.group = group;
        started = false;
        endedCount = 0;
    }

    // Reports the end only once every animator of the group has finished.
    @Override
    public void onAnimationEnd(View view) {
        endedCount++;
        if(endedCount == group.animators.size())
        {
            if(group.listener != null)
                group.listener.onAnimationEnd(null);

            started = false;
            endedCount = 0;
            group.running = false;
        }
    }

    @Override
    public void onAnimationStart() {
        // Each animation calls this, but only the first call of a run reaches the group listener.
        // started is reset at the group's end so that the next run reports its start again.
        if(!started)
        {
            started = true;
            if(group.listener != null)
                group.listener.onAnimationStart();
        }

    }
}
