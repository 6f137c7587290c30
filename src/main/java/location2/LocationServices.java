/*
 * Holds the single static API descriptor, built once at class load from a new
 * LocationClientBuilder and client key under the name "LocationServices.API".
 */
package location2;

public abstract class LocationServices {

    public static final com.google.android.gms.common.api.e_2 API;

    static {
        com.google.android.gms.common.api.d_2 clientKey = new com.google.android.gms.common.api.d_2();
        LocationClientBuilder builder = new LocationClientBuilder();
        API = new com.google.android.gms.common.api.e_2("LocationServices.API", builder, clientKey);
    }
}
