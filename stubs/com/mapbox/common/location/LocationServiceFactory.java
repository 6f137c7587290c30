// Stand-in for com.mapbox.common.location.LocationServiceFactory of the Mapbox SDK: gives the one
// location service, whose providers read the platform LocationManager.
package com.mapbox.common.location;

import android.app.ActivityThread;
import android.content.Context;

import com.mapbox.bindgen.Expected;

public final class LocationServiceFactory {
    private static LocationService instance;

    private LocationServiceFactory() {
    }

    public static synchronized LocationService getOrCreate() {
        if (instance == null) {
            instance = new AndroidLocationService();
        }
        return instance;
    }

    static final class AndroidLocationService implements LocationService {
        @Override
        public Expected<LocationError, DeviceLocationProvider> getDeviceLocationProvider(LocationProviderRequest request) {
            Context context = ActivityThread.currentApplication();
            if (context == null) {
                return Expected.createError(new LocationError("No application context"));
            }
            return Expected.createValue(new AndroidDeviceLocationProvider(context, request));
        }
    }
}
