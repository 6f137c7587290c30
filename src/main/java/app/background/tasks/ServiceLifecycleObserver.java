package app.background.tasks;

import androidx.lifecycle.e_2;
import androidx.lifecycle.LifecycleOwner;

import app.map.location.LocationRequestManager;

import com.application.hunting.timers.SendPositionToServerService;
import com.mapbox.common.location.LocationProvider;

/**
 * Re-applies the service's location settings on lifecycle changes.
 */
public final class ServiceLifecycleObserver implements e_2 {
    public final SendPositionToServerService service;

    public ServiceLifecycleObserver(SendPositionToServerService service) {
        this.service = service;
    }

    /**
     * Removes the old observer before applying settings, so observing restarts once under the new
     * settings. j passes false and e passes true.
     */
    @Override
    public final void j(LifecycleOwner owner) {
        LocationRequestManager locationRequestManager = this.service.locationRequester;
        // Settings are applied even when there is no provider, as long as a requester exists.
        if (locationRequestManager != null) {
            LocationProvider provider = locationRequestManager.locationProvider;
            if (provider != null) {
                provider.removeLocationObserver(locationRequestManager.locationObserver);
            }
            this.service.applyLocationSettings(false);
            this.service.locationRequester.startObserving();
        }
    }

    @Override
    public final void e(LifecycleOwner owner) {
        LocationRequestManager locationRequestManager = this.service.locationRequester;
        if (locationRequestManager != null) {
            LocationProvider provider = locationRequestManager.locationProvider;
            if (provider != null) {
                provider.removeLocationObserver(locationRequestManager.locationObserver);
            }
            this.service.applyLocationSettings(true);
            this.service.locationRequester.startObserving();
        }
    }
}
