/*
 * A Continuation that copies the outcome of a finished Task holding a Location into its own
 * TaskCompletionSource and returns that source's task, so callers chain onto the copy.
 */
package location2;

import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationTaskContinuation implements Continuation {
    public final TaskCompletionSource taskSource;

    public LocationTaskContinuation(TaskCompletionSource task_source) {
        this.taskSource = task_source;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource task_source = this.taskSource;
        if (task.isSuccessful()) {
            // trySetResult leaves an already completed source unchanged instead of throwing.
            task_source.trySetResult((Location) task.getResult());
        } else if (task.getException() != null) {
            task_source.trySetException(task.getException());
        }
        return task_source.getTask();
    }
}
