/*
 * For kind 0, createLocationRequest lazily builds one LocationRequestManager that feeds a new
 * LocationTracker. It uses high accuracy, the app's configured intervals, an accuracy filter and 5
 * m displacement. For kind 1, toString formats the stored string.
 */
package app.map.location;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.map.location.LocationPriority;

import filter.AccuracyFilter;
import app.measurement.LocationTracker;

/**
 * Holds either a location request (kind 0) or a plain string value (kind 1).
 */
public final class TrackingSession {
    public final int kind;
    public Object value;

    public TrackingSession() {
        kind = 0;
    }

    public void createLocationRequest() {
        // Returns early once a manager exists, so later calls keep the first one. This method
        // expects a kind 0 instance.
        if ((LocationRequestManager) value != null) {
            return;
        }
        LocationTracker tracker = new LocationTracker();
        LocationPriority priority = LocationPriority.HIGH_ACCURACY;
        long interval = EasyhuntApp.locationUpdateInterval;
        long minInterval = EasyhuntApp.minLocationUpdateInterval;
        AccuracyFilter filter = new AccuracyFilter();
        LocationRequestManager manager = new LocationRequestManager(tracker);
        manager.accuracyFilter = filter;
        manager.intervalMillis = interval;
        manager.minIntervalMillis = minInterval;
        // Minimum time between accepted fixes, in nanoseconds
        manager.locationObserver.minTimeDelta = (int) minInterval * 1000000L;
        manager.priority = priority;
        manager.displacementMeters = 5.0F;
        // Settings must be assigned before createProvider, which reads them into the provider
        // request. Observation is not started here.
        manager.createProvider();
        value = manager;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return com.mapbox.common.s_2.a(new StringBuilder("<"), (String) value, '>');
            default:
                return super.toString();
        }
    }

    public TrackingSession(String value) {
        kind = 1;
        this.value = value;
    }
}
