/*
 * Removes location updates registered with a PendingIntent. accept writes the intent into a parcel
 * obtained from the connected location service, sends it with transaction code 6, and completes
 * the task with null.
 */
package location2;

import android.app.PendingIntent;
import android.os.Parcel;

import apiclient.ClientCall;

import clientbase.BaseClient;
import clientbase.Checks;

import locationclient.LocationService;
import locationclient.LocationServiceClient;
import locationclient.ParcelHelper;
import locationclient.ServiceProxy;

import tasks.ResultSource;

public final class RemoveUpdatesExecutor implements ClientCall {

    public final PendingIntent pendingIntent;

    public RemoveUpdatesExecutor(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object executor, Object completion) {
        BaseClient client = (LocationServiceClient) executor;
        ResultSource completionSource = (ResultSource) completion;

        // The connection check and the non-null check on the intent both run before a parcel is
        // obtained from the service.
        client.ensureConnected();
        Checks.requireNonNull(pendingIntent);
        ServiceProxy service = (LocationService) client.getService();
        Parcel parcel = service.obtainData();
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        service.transact(parcel, 6);
        // The task completes as soon as transact returns, and no reply from the service is read
        // here.
        completionSource.complete(null);
    }
}
