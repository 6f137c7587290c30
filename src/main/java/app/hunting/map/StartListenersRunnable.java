/*
 * Posted by BaseMapFragment.onStart; calls onStart on each listener in registration order. The
 * ArrayList iterator is fail-fast, so listeners must not change the list inside onStart.
 */
package app.hunting.map;

import maplifecycle.MapLifecycleListener;

import java.util.Iterator;

public final class StartListenersRunnable implements Runnable {

    public final BaseMapFragment fragment;

    public StartListenersRunnable(BaseMapFragment baseMapFragment) {
        this.fragment = baseMapFragment;
    }

    @Override
    public final void run() {
        Iterator it = this.fragment.lifecycleListeners.iterator();
        while (it.hasNext()) {
            ((MapLifecycleListener) it.next()).onStart();
        }
    }
}
