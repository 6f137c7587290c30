/*
 * Posted by BaseMapFragment.setUserVisibleHint; passes the hint captured at post time to each
 * listener's onUserVisibilityChanged, in registration order.
 */
package app.hunting.map;

import maplifecycle.MapLifecycleListener;

import java.util.Iterator;

public final class NotifyListenersRunnable implements Runnable {

    public final BaseMapFragment fragment;
    public final boolean flag;

    public NotifyListenersRunnable(BaseMapFragment baseMapFragment, boolean z) {
        this.fragment = baseMapFragment;
        this.flag = z;
    }

    @Override
    public final void run() {
        Iterator it = this.fragment.lifecycleListeners.iterator();
        while (it.hasNext()) {
            ((MapLifecycleListener) it.next()).onUserVisibilityChanged(this.flag);
        }
    }
}
