/*
 * A Play services IStatusCallback binder stub: onResult passes each Status it receives, unchanged,
 * to forwarder.setResult.
 */
package app.api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;

/**
 * The binder the location service answers with a status; the status goes to the forwarder.
 */
public final class StatusCallbackStub extends IStatusCallback.Stub {
    public final retrofit2.n_2 forwarder;

    public StatusCallbackStub(retrofit2.n_2 forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void onResult(Status status) {
        // Runs once per result the service sends; nothing here filters or checks the status.
        forwarder.setResult(status);
    }
}
