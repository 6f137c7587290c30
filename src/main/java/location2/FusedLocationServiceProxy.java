/*
 * Wraps an IBinder and a string in ServiceProxyBase and adds the FusedLocationService interface,
 * with no behavior of its own.
 */
package location2;

import android.os.IBinder;

import locationservice.ServiceProxyBase;

public final class FusedLocationServiceProxy extends ServiceProxyBase implements FusedLocationService {
    public FusedLocationServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
