/*
 * Wrapper around an ExecutorService; the default single-thread executor runs submitted tasks one
 * at a time, in submission order.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks on its own executor (DualModeCallable submits CallbackTasks to it).
 */
public final class TaskExecutor {
    public final ExecutorService executor;

    public TaskExecutor() {
        this(Executors.newSingleThreadExecutor());
    }

    /**
     * Any executor can be supplied here instead of the default.
     */
    public TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }
}
