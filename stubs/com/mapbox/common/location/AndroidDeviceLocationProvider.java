// Part of the Mapbox SDK stand-in (com.mapbox.common.location): the device location provider.
// Each observer gets the platform LocationManager's fixes, asked for with the request's interval
// and displacement, from the GPS provider for high accuracy and the network provider otherwise.
package com.mapbox.common.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ties each observer to one LocationManager listener on the main looper, and a second add of the
 * same observer does nothing; with no request the provider is GPS, the interval 1000 ms and there
 * is no displacement filter.
 */
final class AndroidDeviceLocationProvider implements DeviceLocationProvider {
    private final Context context;
    private final LocationProviderRequest request;
    private final Map<LocationObserver, LocationListener> listeners = new LinkedHashMap<>();

    AndroidDeviceLocationProvider(Context context, LocationProviderRequest request) {
        this.context = context;
        this.request = request;
    }

    String platformProvider() {
        AccuracyLevel accuracy = request != null ? request.getAccuracy() : null;
        if (accuracy == AccuracyLevel.PASSIVE) {
            return LocationManager.PASSIVE_PROVIDER;
        }
        if (accuracy == AccuracyLevel.HIGH || accuracy == AccuracyLevel.HIGHEST || accuracy == null) {
            return LocationManager.GPS_PROVIDER;
        }
        return LocationManager.NETWORK_PROVIDER;
    }

    @Override
    @SuppressWarnings("MissingPermission")
    public synchronized void addLocationObserver(LocationObserver observer) {
        if (listeners.containsKey(observer)) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        long interval = 1000L;
        float displacement = 0f;
        if (request != null && request.getInterval() != null && request.getInterval().getInterval() != null) {
            interval = request.getInterval().getInterval();
        }
        if (request != null && request.getDisplacement() != null && request.getDisplacement() > 0f) {
            displacement = request.getDisplacement();
        }
        LocationListener listener = fix ->
                observer.onLocationUpdateReceived(Collections.singletonList(Location.fromAndroidLocation(fix)));
        listeners.put(observer, listener);
        manager.requestLocationUpdates(platformProvider(), interval, displacement, listener, Looper.getMainLooper());
    }

    @Override
    public synchronized void removeLocationObserver(LocationObserver observer) {
        LocationListener listener = listeners.remove(observer);
        if (listener != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(listener);
        }
    }
}
