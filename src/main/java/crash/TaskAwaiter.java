/*
 * Blocks the calling thread on a latch until a Play services task completes or four seconds pass.
 * It then turns the task's state into a result or an exception.
 */
package crash;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits for the task that handles an uncaught exception, so the report is written before the
 * process dies. Unlike Tasks.await it may block the main thread, where the crash can happen.
 */
public final class TaskAwaiter {

    /** How long a crash may hold the dying thread. */
    public static final long TIMEOUT_SECONDS = 4;

    /**
     * The checks run in the order success, canceled, failed. A task that failed with an
     * IOException therefore yields an ExecutionException around it, and one still running after
     * the wait yields TimeoutException.
     */
    public static <T> T await(Task<T> task) throws InterruptedException, ExecutionException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        // Runs on the completing thread, so the wait never needs the blocked looper.
        task.continueWith(Runnable::run, finished -> {
            latch.countDown();
            return null;
        });
        // The boolean this returns is not used. The task's own state, read next, decides the
        // outcome, so a task that finishes just after the timeout still counts.
        latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.isComplete()) {
            throw new ExecutionException(task.getException());
        }
        throw new TimeoutException();
    }
}
