/*
 * Sends a callback binder to the location service. accept wraps the task source in a
 * ResultTaskCallback, gets the proxy through the client state's holder, writes the callback as a
 * strong binder and sends transaction 67 without reading a reply.
 */
package location2;

import android.os.Parcel;

import app.api.client.ProfileImageCallback;
import locationservice.LocationServiceClient;
import locationservice.ServiceProxyBase;
import locationservice.Utils;
import tasks.TaskSource;

public final class UpdateCallbackOperation implements ProfileImageCallback {
    /**
     * The class has no fields, so a single shared instance serves every call.
     */
    public static final UpdateCallbackOperation INSTANCE = new UpdateCallbackOperation();

    @Override
    public final void accept(Object target, Object resultSource) {
        LocationServiceClient service = (LocationServiceClient) target;
        TaskSource task_source = (TaskSource) resultSource;
        ResultTaskCallback callback = new ResultTaskCallback(task_source);
        androidx.appcompat.widget.o_2 o = service.state.serviceHolder;
        o.h();
        ServiceProxyBase service2 = o.j();
        Parcel obtainAndWriteInterfaceToken = service2.obtainAndWriteInterfaceToken();
        int ID = Utils.ID;
        obtainAndWriteInterfaceToken.writeStrongBinder(callback);
        // accept never completes the task itself; only the ResultTaskCallback created above holds
        // the task source.
        service2.transactWithoutReply(obtainAndWriteInterfaceToken, 67);
    }
}
