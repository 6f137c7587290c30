/*
 * Final holder of one CoroutineTask, set once in the constructor.
 */
package tasks;

/**
 * Holds a background task for a Runnable that starts it (InstallReferrerCompat.run executes it).
 */
public final class TaskWrapper {
    public final CoroutineTask task;

    public TaskWrapper(CoroutineTask task) {
        this.task = task;
    }
}
