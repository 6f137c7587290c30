/*
 * Continuation that ignores the previous task and starts the queued job, so the job's own task
 * becomes the chained result.
 */
package workers;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/**
 * Chains a queued job after the previous task of a SerialWorker, whatever that task's outcome:
 * the job's own task becomes the result.
 */
public final class TaskContinuation implements Continuation<Object, Task<Object>> {
    public final Callable<Task<Object>> job;

    public TaskContinuation(Callable job) {
        this.job = job;
    }

    @Override
    public Task<Object> then(Task<Object> previous) throws Exception {
        // previous is never read, so a failed or cancelled predecessor does not stop the next job;
        // an exception thrown by call fails the chained task.
        return job.call();
    }
}
