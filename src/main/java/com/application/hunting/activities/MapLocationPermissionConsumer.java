/*
 * Takes a Boolean and changes location observation on the map activity's LocationRequestManager.
 * false starts observing, and true removes the manager's location observer from its provider.
 */
package com.application.hunting.activities;

import com.mapbox.common.location.LocationProvider;

import io.reactivex.functions.Consumer;
import app.map.location.LocationRequestManager;

public final class MapLocationPermissionConsumer implements Consumer {
    public final MapActivity mapActivity;

    public MapLocationPermissionConsumer(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void accept(Object value) {
        // Unboxing throws NullPointerException for null and ClassCastException for a value that is
        // not a Boolean.
        boolean granted = (Boolean) value;
        if (!(granted)) {
            // A null controller value or null provider is skipped without a call, so nothing
            // happens before the manager exists.
            LocationRequestManager manager = (LocationRequestManager) mapActivity.locationController.value;
            if (manager != null) {
                manager.startObserving();
            }
        } else {
            LocationRequestManager manager = (LocationRequestManager) mapActivity.locationController.value;
            if (manager != null) {
                LocationProvider provider = manager.locationProvider;
                if (provider != null) {
                    provider.removeLocationObserver(manager.locationObserver);
                }
            }
        }
    }
}
