/*
 * Turns a status callback into a task result. onStatus completes the ResultSource with null on
 * success or fails it with an error built from the Status, while onFinished is a no-op that
 * subclasses may override.
 */
package location2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzac;

import clientbase.ApiErrors;

import locationclient.StatusCallbackStub;

import tasks.ResultSource;

public class ResultTaskCallback extends StatusCallbackStub {

    public final ResultSource completionSource;

    public ResultTaskCallback(ResultSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onStatus(zzac failed) {
        Status status = failed.c;
        int code = status.c;

        // Codes of 0 or below count as success; e.g. a code of 8 fails the task with
        // ApiErrors.fromStatus.
        if (code <= 0) {
            completionSource.complete(null);
        }
        else {
            completionSource.fail(ApiErrors.fromStatus(status));
        }
    }

    @Override
    public void onFinished() {
    }
}
