/*
 * Ties a presenter to an Android lifecycle: attach stores the view and observes the lifecycle,
 * pause and resume are forwarded, and destroy stops observing, clears the view and then detaches.
 */
package presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class LifecyclePresenter<V extends ProgressListener> extends BasePresenter<V> implements EventSubscriber, LifecycleObserver {
    public Lifecycle lifecycle;

    public final void attach(V geometryLayer, Lifecycle lifecycle) {
        this.view = geometryLayer;
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onViewDestroyed() {
        lifecycle.removeObserver(this);
        this.lifecycle = null;
        // The view is cleared before detach, because some clearView overrides still use the view.
        clearView();
        detach();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onViewPaused() {
        onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onViewResumed() {
        onResume();
    }
}
