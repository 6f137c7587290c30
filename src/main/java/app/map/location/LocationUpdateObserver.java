/*
 * Receives batches of Mapbox location updates and keeps only the newest fix in each batch. That
 * fix is dropped if it arrives too soon after the last accepted fix. It is also dropped if an
 * accuracy filter is set and the fix fails the source and accuracy check. Any other fix is passed
 * to the manager's listener as an Android Location. lastLocation holds the last accepted fix and
 * is the reference for the time check.
 */
package app.map.location;

import android.os.SystemClock;

import com.mapbox.common.location.Location;
import com.mapbox.common.location.LocationObserver;

import java.util.List;

import filter.AccuracyFilter;

public final class LocationUpdateObserver implements LocationObserver {
    /**
     * Minimum gap, in monotonic timestamp units, between accepted fixes. With 0, every fix passes
     * the time check.
     */
    public long minTimeDelta;
    public Location lastLocation;
    public final LocationRequestManager request;

    public LocationUpdateObserver(LocationRequestManager request) {
        this.request = request;
        this.minTimeDelta = 0L;
        this.lastLocation = null;
    }

    @Override
    public final void onLocationUpdateReceived(List list) {
        float f;
        com.mapbox.common.location.Location location;
        float f2;
        if (!list.isEmpty()) {
            // Only the last element of the batch is used; earlier fixes in the same batch are
            // discarded.
            com.mapbox.common.location.Location newLocation = (com.mapbox.common.location.Location) list.get(list.size() - 1);
            LocationRequestManager locationRequestManager = this.request;
            // With no listener the update is dropped and lastLocation is left unchanged.
            if (locationRequestManager.listener != null) {
                // The time check is skipped when either timestamp is missing. Example:
                // minTimeDelta 1,000,000,000 with a last fix at 5,000,000,000 and a new one at
                // 5,400,000,000 gives a gap of 400,000,000, so the new fix is dropped.
                if (newLocation != null && (location = this.lastLocation) != null && newLocation.getMonotonicTimestamp() != null && location.getMonotonicTimestamp() != null && this.lastLocation != null && newLocation.getMonotonicTimestamp().longValue() - this.lastLocation.getMonotonicTimestamp().longValue() < this.minTimeDelta) {
                    return;
                }
                // A fix rejected here also leaves lastLocation unchanged, so the next fix is timed
                // against the last accepted one.
                AccuracyFilter accuracyFilter = locationRequestManager.accuracyFilter;
                if (accuracyFilter != null) {
                    String source = newLocation.getSource();
                    Double horizontalAccuracy = newLocation.getHorizontalAccuracy();
                    // Only fused or GPS fixes with an accuracy in (0, 25] pass the filter
                    if (source == null || !source.equals("fused") && !source.equals("gps") || horizontalAccuracy == null
                            || !(horizontalAccuracy.floatValue() > 0.0F) || !(horizontalAccuracy.floatValue() <= 25.0F)) {
                        return;
                    }
                }
                // Updated only after both checks pass, so it records only fixes that reach the
                // listener.
                this.lastLocation = newLocation;
                // A missing accuracy or bearing is sent as 0.
                if (newLocation.getHorizontalAccuracy() != null) {
                    f = newLocation.getHorizontalAccuracy().floatValue();
                } else {
                    f = 0.0f;
                }
                if (newLocation.getBearing() != null) {
                    f2 = newLocation.getBearing().floatValue();
                } else {
                    f2 = 0.0f;
                }
                android.location.Location gpsLocation = new android.location.Location(newLocation.getSource());
                gpsLocation.setAccuracy(f);
                gpsLocation.setBearing(f2);
                gpsLocation.setLatitude(newLocation.getLatitude());
                gpsLocation.setLongitude(newLocation.getLongitude());
                // Falls back to the current elapsed-realtime clock when the fix has no monotonic
                // timestamp.
                gpsLocation.setElapsedRealtimeNanos(newLocation.getMonotonicTimestamp() != null ? newLocation.getMonotonicTimestamp().longValue() : SystemClock.elapsedRealtimeNanos());
                locationRequestManager.listener.onLocationChanged(gpsLocation);
            }
        }
    }
}
