/*
 * Holds a TaskCompletionSource and completes it through TaskUtil when setResult receives a Status,
 * so code waiting on the source's task resumes with either a null result or the failure.
 */
package retrofit2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a task from a service status: success sets a null result, failure an ApiException.
 */
public final class n_2 {
    public final TaskCompletionSource completionSource;

    public n_2(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public void setResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, completionSource);
    }
}
