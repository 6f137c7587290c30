/*
 * Both methods may throw RemoteException and return nothing; results reach the given
 * UploadBatchesCallback or TriggerUrisCallback.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzpc;
import com.google.android.gms.measurement.internal.zzr;

/**
 * The bound measurement service. Its answers come back through the callbacks.
 */
public interface MeasurementService {
    void getUploadBatches(zzr appData, zzpc params, UploadBatchesCallback callback) throws RemoteException;

    void requestTriggerUris(zzr appData, Bundle options, TriggerUrisCallback callback) throws RemoteException;
}
