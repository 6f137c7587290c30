/*
 * Wraps the data of one uncaught exception as a Callable. Its call hands the throwable, its thread
 * and its time to the controller's persistFatal. It then returns a task that is already complete,
 * with a null result.
 */
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Handles one uncaught exception on the crash controller's serial worker: the controller keeps it
 * as a fatal error with its thread and time. The task it returns is done at once.
 */
public final class UncaughtExceptionTask implements Callable<Task<Object>> {
    public final com.google.firebase.crashlytics.internal.common.a_2 controller;
    public final long timestamp;
    public final Throwable ex;
    public final Thread thread;
    public final com.google.firebase.crashlytics.internal.settings.a_2 settings;

    public UncaughtExceptionTask(com.google.firebase.crashlytics.internal.common.a_2 controller, long timestamp,
                                 Throwable ex, Thread thread,
                                 com.google.firebase.crashlytics.internal.settings.a_2 settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.ex = ex;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Task<Object> call() {
        // The work happens inside call itself. The returned task carries no result of its own and
        // is complete as soon as call returns, so waiting on it adds no delay beyond persistFatal.
        controller.persistFatal(ex, thread, timestamp);
        return Tasks.forResult(null);
    }
}
