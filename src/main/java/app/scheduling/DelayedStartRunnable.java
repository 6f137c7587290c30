/*
 * Deferred start posted by GreedyScheduler. When the delay elapses, run() passes the stored work
 * spec to the scheduler's immediateScheduler.b(), so the spec goes through scheduling again.
 */
package app.scheduling;

import androidx.work.a0_2;

import q2.v_2;

public final class DelayedStartRunnable implements Runnable {
    public final v_2 workSpec;
    public final LayerBase scheduler;

    public DelayedStartRunnable(LayerBase scheduler, v_2 workSpec) {
        this.scheduler = scheduler;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        final a0_2 logger = a0_2.a();
        final int tag = LayerBase.TAG;
        logger.getClass();
        this.scheduler.immediateScheduler.b(this.workSpec);
    }
}
