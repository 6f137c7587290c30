/*
 * Runs on another thread to fetch the host runtime's per-app value for Flags.appSettingFlag. It
 * stores the value in the shared AtomicReference while holding that reference's monitor, then
 * notifies so a thread waiting on the reference can resume.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/** Reads a per-app setting and wakes the thread waiting on the reference. */
public final class BlockingValueTask implements Runnable {
    public final AtomicReference reference;
    public final com.google.android.gms.measurement.internal.b_2 host;

    public BlockingValueTask(com.google.android.gms.measurement.internal.b_2 host, AtomicReference reference) {
        this.reference = reference;
        this.host = host;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.reference;
        synchronized (atomicReference) {
            try {
                MeasurementRuntime runtime = this.host.a;
                atomicReference.set(runtime.config.getValueForApp(runtime.getIdentity().getAppId(), Flags.appSettingFlag));
            } finally {
                // This is in finally so a waiter is still woken when the lookup throws.
                this.reference.notify();
            }
        }
    }
}
