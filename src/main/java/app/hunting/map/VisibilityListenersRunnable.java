/*
 * Posted by BaseMapFragment.onViewCreated; tells each listener in registration order that the view
 * exists, passing the user-visible hint.
 */
package app.hunting.map;

import maplifecycle.MapLifecycleListener;

import java.util.Iterator;

public final class VisibilityListenersRunnable implements Runnable {

    public final BaseMapFragment fragment;

    public VisibilityListenersRunnable(BaseMapFragment baseMapFragment) {
        this.fragment = baseMapFragment;
    }

    @Override
    public final void run() {
        BaseMapFragment baseMapFragment = this.fragment;
        // Read when the runnable runs, so a hint change between posting and running is already
        // reflected.
        boolean userVisibleHint = baseMapFragment.getUserVisibleHint();
        Iterator it = baseMapFragment.lifecycleListeners.iterator();
        while (it.hasNext()) {
            ((MapLifecycleListener) it.next()).onViewCreated(userVisibleHint);
        }
    }
}
