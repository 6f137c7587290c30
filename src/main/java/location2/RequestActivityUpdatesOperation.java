/*
 * Requests activity updates. accept checks that the client is connected and validates the
 * PendingIntent and interval. It then writes both into a parcel, sends transaction 5 through the
 * activity recognition proxy without reading a reply, and completes the task with null.
 */
package location2;

import android.app.PendingIntent;
import android.os.Parcel;

import app.api.client.ProfileImageCallback;
import common.Checks;
import common.ServiceClient;
import locationservice.ActivityRecognitionProxy;
import locationservice.LocationServiceClient;
import locationservice.ServiceProxyBase;
import locationservice.Utils;
import tasks.TaskSource;

public final class RequestActivityUpdatesOperation implements ProfileImageCallback {
    public final long detectionIntervalMillis;
    public final PendingIntent pendingIntent;

    public RequestActivityUpdatesOperation(long j, PendingIntent pendingIntent) {
        this.detectionIntervalMillis = j;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object target, Object resultSource) {
        ServiceClient service = (LocationServiceClient) target;
        TaskSource task_source = (TaskSource) resultSource;
        // The connection check runs before any parcel is built or proxy fetched.
        service.checkConnected();
        PendingIntent pendingIntent = this.pendingIntent;
        Checks.checkNotNull(pendingIntent);
        long j = this.detectionIntervalMillis;
        // Zero passes the check; a negative interval such as -1 fails it before anything is
        // written.
        Checks.checkArgument("detectionIntervalMillis must be >= 0", j >= 0);
        ServiceProxyBase service2 = (ActivityRecognitionProxy) service.getService();
        Parcel obtainAndWriteInterfaceToken = service2.obtainAndWriteInterfaceToken();
        // Write order is the interval, then the int 1, then the PendingIntent.
        obtainAndWriteInterfaceToken.writeLong(j);
        int ID = Utils.ID;
        // Marks the following parcelable as present.
        obtainAndWriteInterfaceToken.writeInt(1);
        Utils.writeToParcel(obtainAndWriteInterfaceToken, pendingIntent);
        service2.transactWithoutReply(obtainAndWriteInterfaceToken, 5);
        // The task completes as soon as the one-way call returns, not when the service acts on it.
        task_source.setResult(null);
    }
}
