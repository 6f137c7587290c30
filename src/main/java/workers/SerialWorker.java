/*
 * Holds the executor, a lock object and the current tail task. Chaining onto tail and replacing it
 * is meant to happen under that lock.
 */
package workers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Runs tasks one after another on an executor: each new task is chained after tail (under lock)
 * and becomes the new tail.
 */
public final class SerialWorker {
    public final Executor executor;
    public final Object lock = new Object();
    /**
     * tail starts as a completed task with a null result, so even the first job has a task to
     * follow.
     */
    public Task tail = Tasks.forResult(null);

    public SerialWorker(Executor executor) {
        this.executor = executor;
    }
}
