/*
 * Requests upload batches from the connected measurement service for a caller that waits on the
 * AtomicReference. It passes the app data, the zzpc parameters and an UploadBatchesCallback built
 * on the service and the same reference. The call runs while holding the reference's monitor, and
 * a successful call restarts the service's idle timer.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzpc;
import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesRequest implements Runnable {
    public final EventApiService apiService;
    public final AtomicReference reference;
    public final zzr appData;
    public final zzpc params;

    public UploadBatchesRequest(EventApiService apiService, AtomicReference reference, zzr appData, zzpc params) {
        this.apiService = apiService;
        this.reference = reference;
        this.appData = appData;
        this.params = params;
    }

    @Override
    public final void run() {
        EventApiService eventApiService = this.apiService;
        AtomicReference atomicReference = this.reference;
        zzr data = this.appData;
        zzpc batchParams = this.params;
        synchronized (atomicReference) {
            try {
                MeasurementService remoteService = eventApiService.service;
                // Without a connected service, the failure is only logged.
                if (remoteService == null) {
                    MeasurementLogger logger = eventApiService.runtime.logger;
                    MeasurementRuntime.ensureInitialized(logger);
                    logger.error.log("[sgtm] Failed to get upload batches; not connected to service");
                } else {
                    remoteService.getUploadBatches(data, batchParams, new UploadBatchesCallback(eventApiService, atomicReference));
                    eventApiService.restartIdleTimer();
                }
            } catch (RemoteException e) {
                MeasurementLogger logger = eventApiService.runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.error.logValue(e, "[sgtm] Failed to get upload batches; remote exception");
                atomicReference.notifyAll();
            }
        }
    }
}
