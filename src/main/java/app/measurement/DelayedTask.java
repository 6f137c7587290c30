/*
 * Base for work that runs after a delay on the main looper. Subclasses implement execute. schedule
 * cancels any earlier post, records startTime and posts a DelayedRunnable built with this task,
 * and cancel resets startTime to zero. All instances share one static handler that is created on
 * first use.
 */
package app.measurement;

import android.os.Handler;

public abstract class DelayedTask {
    public static volatile com.google.android.gms.internal.measurement.w0_2 handler;
    public final RuntimeProvider appComponent;
    public final DelayedRunnable runnable;
    public volatile long startTime;

    public DelayedTask(RuntimeProvider provider) {
        c8.m_2.f(provider);
        this.appComponent = provider;
        this.runnable = new DelayedRunnable(0, this, provider);
    }

    public final void cancel() {
        this.startTime = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public abstract void execute();

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay only cancels; nothing is posted and startTime stays zero.
        if (delayMillis >= 0) {
            RuntimeProvider provider = this.appComponent;
            provider.getClock().getClass();
            this.startTime = System.currentTimeMillis();
            if (getHandler().postDelayed(this.runnable, delayMillis)) {
                return;
            }
            // postDelayed returns false when the post could not be queued; that case is only
            // logged.
            provider.getLogger().error.logValue(Long.valueOf(delayMillis), "Failed to schedule delayed post. time");
        }
    }

    /** Lazily creates the main-looper handler shared by all delayed tasks. */
    public final Handler getHandler() {
        com.google.android.gms.internal.measurement.w0_2 current;
        // Double-checked locking on the class: handler is volatile, so the unsynchronized first
        // read sees a fully built instance.
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new com.google.android.gms.internal.measurement.w0_2(this.appComponent.getContext().getMainLooper());
            }
            current = handler;
        }
        return current;
    }
}
