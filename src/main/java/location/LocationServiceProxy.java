/*
 * Binds the proxy base to one service descriptor, so every request parcel carries this interface
 * token.
 */
package location;

import android.os.IBinder;

/**
 * The proxy to the Play location manager service.
 */
public class LocationServiceProxy extends BaseServiceProxy {
    public LocationServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
