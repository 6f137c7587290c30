/*
 * Builds a Mapbox device location provider from the stored interval, minimum interval, accuracy
 * priority and displacement, then attaches this manager's LocationUpdateObserver to it. Callers
 * set the public settings first, then call createProvider, then startObserving. Settings changed
 * afterwards take effect only when createProvider runs again. The observer reads listener and
 * accuracyFilter from this manager on every update, so replacing them changes delivery at once.
 */
package app.map.location;

import android.content.Context;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.map.location.LocationPriority;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.DeviceLocationProvider;
import com.mapbox.common.location.IntervalSettings;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.LocationProviderRequest;
import com.mapbox.common.location.LocationService;
import com.mapbox.common.location.LocationServiceFactory;

import filter.AccuracyFilter;
import di.AppComponent;

public final class LocationRequestManager {
    public DeviceLocationProvider locationProvider;
    public LocationListener listener;
    public final LocationUpdateObserver locationObserver;
    public AccuracyFilter accuracyFilter;
    public long intervalMillis;
    public long minIntervalMillis;
    public float displacementMeters;
    public LocationPriority priority;
    public final LocationService locationService;

    /**
     * Defaults are high accuracy, a 10-second interval, and -1 for both minimum interval and
     * displacement. No provider is created here, so locationProvider starts null until
     * createProvider is called.
     */
    public LocationRequestManager(LocationListener listener) {
        this.priority = LocationPriority.HIGH_ACCURACY;
        this.intervalMillis = 10000L;
        this.minIntervalMillis = -1L;
        this.displacementMeters = -1.0f;
        this.locationService = LocationServiceFactory.getOrCreate();
        this.locationObserver = new LocationUpdateObserver(this);
        Context context = (Context) AppComponent.getInstance().contextProvider.get();
        this.listener = listener;
    }

    public final void createProvider() {
        DeviceLocationProvider deviceLocationProvider = null;
        // On a failed lookup locationProvider stays null and the LocationError is dropped.
        this.locationProvider = null;
        // The request takes a snapshot of the current fields. For example, intervalMillis 10000
        // and minIntervalMillis 1000 go in as a 10 s interval and a 1 s minimum interval, together
        // with the priority's Mapbox accuracy and the displacement.
        LocationProviderRequest build = new LocationProviderRequest.Builder().interval(new IntervalSettings.Builder().interval(this.intervalMillis).minimumInterval(this.minIntervalMillis).build()).accuracy(this.priority.getMapboxLocationPriority()).displacement(this.displacementMeters).build();
        Expected<LocationError, DeviceLocationProvider> deviceLocationProvider2 = this.locationService.getDeviceLocationProvider(build);
        // Only a value result is kept; an error result leaves the provider null.
        if (deviceLocationProvider2.isValue()) {
            deviceLocationProvider = (DeviceLocationProvider) deviceLocationProvider2.getValue();
        }
        this.locationProvider = deviceLocationProvider;
    }

    public final void startObserving() {
        // Does nothing without location permission, or when createProvider has not produced a
        // provider. Neither case is reported to the caller.
        if (permissions.LocationPermission.hasLocationPermissions(EasyhuntApp.appContext)) {
            DeviceLocationProvider deviceLocationProvider = this.locationProvider;
            if (deviceLocationProvider != null) {
                deviceLocationProvider.addLocationObserver(this.locationObserver);
            }
        }
    }
}
