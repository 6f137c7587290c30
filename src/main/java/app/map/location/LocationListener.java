/*
 * Single callback; LocationTracker implements it to receive each Location.
 */
package app.map.location;

import android.location.Location;

/**
 * Receives each location fix that passed the location request's filters.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
