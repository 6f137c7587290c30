/*
 * When the observed owner stops or starts, detaches the current location observer from its
 * provider, re-applies the service's location settings and restarts observing. The settings are
 * applied with false on stop and true on start. Nothing happens while the service has no
 * locationRequester.
 */
package app.background.tasks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.map.location.LocationRequestManager;

import com.application.hunting.timers.SendPositionToServerService;
import com.mapbox.common.location.LocationProvider;

/**
 * Re-applies the service's location settings on lifecycle changes.
 */
public final class ServiceLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * The service whose locationRequester and settings are changed here.
     */
    public final SendPositionToServerService service;

    public ServiceLifecycleObserver(SendPositionToServerService service) {
        this.service = service;
    }

    /**
     * Removes the old observer before applying settings, so observing restarts once under the new
     * settings. onStop passes false and onStart passes true.
     */
    @Override
    public final void onStop(LifecycleOwner owner) {
        LocationRequestManager locationRequestManager = this.service.locationRequester;
        if (locationRequestManager != null) {
            LocationProvider provider = locationRequestManager.locationProvider;
            // With no provider there is no observer to remove, but the settings are still applied
            // and observing is still started.
            if (provider != null) {
                provider.removeLocationObserver(locationRequestManager.locationObserver);
            }
            this.service.applyLocationSettings(false);
            this.service.locationRequester.startObserving();
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        LocationRequestManager locationRequestManager = this.service.locationRequester;
        if (locationRequestManager != null) {
            LocationProvider provider = locationRequestManager.locationProvider;
            if (provider != null) {
                provider.removeLocationObserver(locationRequestManager.locationObserver);
            }
            // Same steps as onStop, except that the settings flag is true.
            this.service.applyLocationSettings(true);
            this.service.locationRequester.startObserving();
        }
    }
}
