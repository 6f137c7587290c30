/*
 * Wraps a binder for raw Parcel calls. A caller gets a data parcel that already carries the
 * descriptor token, writes its arguments, then hands it with a transaction code to transact.
 * transact owns the parcel from then on and always recycles it.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A proxy to a remote binder service: obtainData starts a request parcel with the interface
 * token, transact sends it under a transaction code and reads back the reply's exception.
 */
public class BaseServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The service side checks this token against its own descriptor before reading any
        // argument, so it must be written first.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends and recycles data; a failed remote call is thrown as IllegalStateException. */
    public final void transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a synchronous call that waits for the reply.
            remote.transact(code, data, reply, 0);
            // Rethrows in this process an exception that the service wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            // Both parcels are recycled even when the call fails, so data must not be used after
            // transact.
            data.recycle();
            reply.recycle();
        }
    }
}
