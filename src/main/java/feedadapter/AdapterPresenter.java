package feedadapter;

import maplifecycle.MapLifecycleListener;

/**
 * Drives a screen's presenter from the lifecycle of the fragment that holds it.
 */
public interface AdapterPresenter extends MapLifecycleListener {
}
