/*
 * Posted by BaseMapFragment.onStop; calls onStop on each listener from last registered to first,
 * so the listener started last stops first.
 */
package app.hunting.map;

import maplifecycle.MapLifecycleListener;

import java.util.ArrayList;

public final class StopListenersRunnable implements Runnable {

    public final BaseMapFragment fragment;

    public StopListenersRunnable(BaseMapFragment baseMapFragment) {
        this.fragment = baseMapFragment;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.fragment.lifecycleListeners;
        // Walks indices from size - 1 down to 0; with an empty list the body never runs.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ((MapLifecycleListener) arrayList.get(size)).onStop();
        }
    }
}
