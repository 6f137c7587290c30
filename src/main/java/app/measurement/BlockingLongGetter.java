/*
 * Runs on another thread to fetch the host runtime's per-app long setting for
 * Flags.appLongSettingFlag. It stores the value in the shared AtomicReference while holding that
 * reference's monitor, then notifies so a thread waiting on the reference can resume.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/** Reads a per-app long setting and wakes the thread waiting on the reference. */
public final class BlockingLongGetter implements Runnable {
    public final AtomicReference reference;
    public final com.google.android.gms.measurement.internal.b_2 host;

    public BlockingLongGetter(com.google.android.gms.measurement.internal.b_2 host, AtomicReference reference) {
        this.reference = reference;
        this.host = host;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.reference;
        synchronized (atomicReference) {
            try {
                MeasurementRuntime runtime = this.host.a;
                atomicReference.set(runtime.config.getLongForApp(runtime.getIdentity().getAppId(), Flags.appLongSettingFlag));
            } finally {
                // This is in finally so a waiter is still woken when the lookup throws.
                this.reference.notify();
            }
        }
    }
}
