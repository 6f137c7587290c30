/*
 * Turns a zzac response from the location service into the outcome of a TaskSource: a null status
 * fails the task, a code of 0 succeeds and any other code fails.
 */
package location2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzac;

import common.ApiExceptions;
import locationservice.StatusCallbackStub;
import tasks.TaskSource;

public final class StatusResultCallback extends StatusCallbackStub {
    public final TaskSource taskSource;

    public StatusResultCallback(TaskSource task_source) {
        taskSource = task_source;
    }

    @Override
    public final void onStatus(zzac response) {
        Status status = response.c;
        TaskSource tasksource = taskSource;
        if (status == null) {
            // A null status fails the task with an ApiException carrying status code 8 and a fixed
            // message.
            tasksource.setException(new ApiException(new Status(8, "Got null status from location service", null, null)));
        } else if (status.c == 0) {
            tasksource.setResult(true);
        } else {
            tasksource.setException(ApiExceptions.fromStatus(status));
        }
    }

    /**
     * Nothing is done here; the task settles only in onStatus.
     */
    @Override
    public final void onComplete() {
    }
}
