/*
 * A factory that builds a LocationServiceClient named "locationServices" from the context, looper,
 * config and the two callback objects.
 */
package location2;

import android.content.Context;
import android.os.Looper;

import common.ClientConfig;
import locationservice.LocationServiceClient;

public final class LocationClientBuilder extends com.google.android.gms.common.api.a_2 {
    @Override
    public final com.google.android.gms.common.api.c_2 a(Context context, Looper looper, ClientConfig config, Object obj,
            com.google.android.gms.common.api.i_2 callbacks, com.google.android.gms.common.api.j_2 listener) {
        // This API takes no options object; any non-null value is rejected with
        // ClassCastException.
        if (obj != null) {
            throw new ClassCastException();
        }
        return new LocationServiceClient(context, looper, callbacks, listener, "locationServices", config);
    }
}
