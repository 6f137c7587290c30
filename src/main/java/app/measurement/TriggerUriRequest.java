/*
 * Asks the connected measurement service for trigger URIs for a caller that waits on the
 * AtomicReference. The request is made while holding the reference's monitor. It passes the app
 * data, the options and a TriggerUrisCallback built on the same reference. A successful call also
 * restarts the service's idle timer.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUriRequest implements Runnable {
    public final EventApiService apiService;
    public final AtomicReference reference;
    public final zzr appData;
    public final Bundle options;

    public TriggerUriRequest(EventApiService apiService, AtomicReference reference, zzr appData, Bundle options) {
        this.apiService = apiService;
        this.reference = reference;
        this.appData = appData;
        this.options = options;
    }

    @Override
    public final void run() {
        EventApiService eventApiService = this.apiService;
        AtomicReference atomicReference = this.reference;
        zzr data = this.appData;
        synchronized (atomicReference) {
            try {
                MeasurementService remoteService = eventApiService.service;
                // With no service connected, only an error is logged.
                if (remoteService == null) {
                    MeasurementLogger logger = eventApiService.runtime.logger;
                    MeasurementRuntime.ensureInitialized(logger);
                    logger.error.log("Failed to request trigger URIs; not connected to service");
                } else {
                    remoteService.requestTriggerUris(data, this.options, new TriggerUrisCallback(atomicReference));
                    eventApiService.restartIdleTimer();
                }
            } catch (RemoteException e) {
                MeasurementLogger logger = eventApiService.runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.error.logValue(e, "Failed to request trigger URIs; remote exception");
                atomicReference.notifyAll();
            }
        }
    }
}
