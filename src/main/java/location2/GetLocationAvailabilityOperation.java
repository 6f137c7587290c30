/*
 * Asks the location service for availability. accept takes the LocationServiceClient and the
 * TaskSource and gets a ServiceProxyBase through the client state's holder. It sends the context's
 * package name in transaction 34, parses a LocationAvailability from the reply and completes the
 * task with it.
 */
package location2;

import android.os.Parcel;

import app.api.client.ProfileImageCallback;

import com.google.android.gms.location.LocationAvailability;

import locationservice.LocationServiceClient;
import locationservice.LocationServiceState;
import locationservice.ServiceProxyBase;
import locationservice.Utils;
import tasks.TaskSource;

public final class GetLocationAvailabilityOperation implements ProfileImageCallback {
    /**
     * The class has no fields, so a single shared instance serves every call.
     */
    public static final GetLocationAvailabilityOperation INSTANCE = new GetLocationAvailabilityOperation();

    @Override
    public final void accept(Object target, Object resultSource) {
        LocationServiceClient service = (LocationServiceClient) target;
        TaskSource task_source = (TaskSource) resultSource;
        LocationServiceState callbacks = service.state;
        androidx.appcompat.widget.o_2 o = callbacks.serviceHolder;
        // o.h() is called before o.j() returns the proxy; keep this order.
        o.h();
        ServiceProxyBase service2 = o.j();
        String packageName = callbacks.context.getPackageName();
        Parcel obtainAndWriteInterfaceToken = service2.obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(packageName);
        Parcel reply = service2.transactAndReadReply(obtainAndWriteInterfaceToken, 34);
        Object createFromParcel = Utils.createFromParcel(reply, LocationAvailability.CREATOR);
        // The reply is recycled only after createFromParcel has read from it.
        reply.recycle();
        task_source.setResult((LocationAvailability) createFromParcel);
    }
}
