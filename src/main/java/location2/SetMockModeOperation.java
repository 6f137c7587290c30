/*
 * Turns mock mode on or off. accept gets the proxy through the client state's holder, sends the
 * flag as an int in transaction 12 without reading a reply, records the flag in the state's
 * mockMode and completes the task with null.
 */
package location2;

import android.os.Parcel;

import app.api.client.ProfileImageCallback;
import locationservice.LocationServiceClient;
import locationservice.LocationServiceState;
import locationservice.ServiceProxyBase;
import locationservice.Utils;
import tasks.TaskSource;

public final class SetMockModeOperation implements ProfileImageCallback {
    public final boolean enabled;

    public SetMockModeOperation(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object target, Object resultSource) {
        LocationServiceClient service = (LocationServiceClient) target;
        TaskSource task_source = (TaskSource) resultSource;
        LocationServiceState callbacks = service.state;
        androidx.appcompat.widget.o_2 o = callbacks.serviceHolder;
        o.h();
        ServiceProxyBase service2 = o.j();
        boolean enabled = this.enabled;
        Parcel obtainAndWriteInterfaceToken = service2.obtainAndWriteInterfaceToken();
        int ID = Utils.ID;
        // true is written as 1 and false as 0.
        obtainAndWriteInterfaceToken.writeInt(enabled ? 1 : 0);
        service2.transactWithoutReply(obtainAndWriteInterfaceToken, 12);
        // mockMode and the task change only after the transaction call returns, so an exception
        // from it leaves both untouched.
        callbacks.mockMode = enabled;
        task_source.setResult(null);
    }
}
