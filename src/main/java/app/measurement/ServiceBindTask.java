/*
 * Reports the connection's owner as disconnected from the AppMeasurementService component. It
 * builds a ComponentName from the runtime context and passes it to
 * EventApiService.handleServiceDisconnected.
 */
package app.measurement;

import android.content.ComponentName;

public final class ServiceBindTask implements Runnable {
    public final MeasurementServiceConnection connection;

    public ServiceBindTask(MeasurementServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        EventApiService owner = this.connection.owner;
        EventApiService.handleServiceDisconnected(owner, new ComponentName(owner.runtime.context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
