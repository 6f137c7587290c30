package com.application.hunting.timers;

import android.os.Handler;
import android.os.Looper;

import app.background.tasks.TimerTaskRunner;

/**
 * Delayed task run on a Handler. A non-null handler marks a started timer, and start() does
 * nothing until cancelCallbacks() clears it.
 */
public final class SimpleTimer {

    public final Runnable runnable;
    public boolean enabled;
    public long delayMillis;
    public final boolean repeating;
    public final SimpleTimer$Type type = SimpleTimer$Type.RUNNABLE;
    public volatile Handler handler;
    public TimerTaskRunner tickTask;

    public SimpleTimer(Runnable runnable,
                       long delayMillis,
                       boolean repeating,
                       String valueString,
                       boolean serializeOnlyEnabled) {
        this.runnable = runnable;
        this.delayMillis = delayMillis;
        this.repeating = repeating;
        // A timer built with false never starts until enabled is set to true.
        this.enabled = serializeOnlyEnabled;
    }

    public final void disable() {
        // Disable "timer" so it is not started again.
        enabled = false;

        // Cancel current task.
        cancelCallbacks();
    }

    public final void start() {
        // This guard keeps repeated start() calls from queuing a second tick.
        if (!enabled ||
                handler != null) {
            return;
        }

        // Create handler bound to current thread.
        // This is the thread that starts the timer.
        Looper looper = Looper.myLooper() != null ?
                Looper.myLooper() :
                Looper.getMainLooper();

        handler = new Handler(looper);

        // Create tick task.
        tickTask = new TimerTaskRunner(this);

        // Start tick task.
        handler.postDelayed(tickTask, delayMillis);
    }

    public final void cancelCallbacks() {
        // Reset handler to mark no or cancelled timer.
        if (handler != null) {
            // Dequeue tick task.
            handler.removeCallbacks(tickTask);

            // Reset handler.
            handler = null;
        }
    }
}
