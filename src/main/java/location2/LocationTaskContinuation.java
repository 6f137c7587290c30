package location2;

import android.location.Location;

import tasks.ResultTask;
import tasks.TaskContinuation;
import tasks.TaskSource;

/**
 * Copies the outcome of a finished location task into taskSource.
 */
public final class LocationTaskContinuation implements TaskContinuation {
    public final TaskSource taskSource;

    public LocationTaskContinuation(TaskSource task_source) {
        this.taskSource = task_source;
    }

    @Override
    public final Object then(ResultTask task) {
        TaskSource task_source = this.taskSource;
        if (task.isSuccessful()) {
            task_source.trySetResult((Location) task.getResult());
        } else if (task.getException() != null) {
            task_source.trySetException(task.getException());
        }
        // Returned whether or not anything was set.
        return task_source.task;
    }
}
