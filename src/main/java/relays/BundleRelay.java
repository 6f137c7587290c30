/*
 * Holds one BundleCallback, fixed at construction, as the target of the bundles it relays.
 */
package relays;

import listeners.BundleCallback;

/**
 * Hands each bundle it receives on to one callback.
 */
public final class BundleRelay {
    public final BundleCallback callback;

    public BundleRelay(BundleCallback callback) {
        this.callback = callback;
    }
}
