/*
 * Wraps an IBinder and a string in ServiceProxyBase and adds the GeofenceService interface, with
 * no other behavior.
 */
package location2;

import android.os.IBinder;

import locationservice.ServiceProxyBase;

public final class GeofenceServiceProxy extends ServiceProxyBase implements GeofenceService {
    public GeofenceServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
