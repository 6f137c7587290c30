/*
 * Process-wide holder of one Location. The three getters are identical and all return the same
 * field.
 */
package map;

import android.location.Location;

/**
 * Keeps the user's latest known position for the whole process. The position service saves each
 * fix here; the map, its layers and the forms read it (null until the first fix).
 */
public final class LocationStore {
    public static final LocationStore INSTANCE = new LocationStore();

    /**
     * volatile, so a fix saved on one thread is seen at once by readers on another. Each save
     * replaces the previous fix.
     */
    private volatile Location lastLocation;

    public void save(Location location) {
        lastLocation = location;
    }

    public Location getValue() {
        return lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public Location currentLocation() {
        return lastLocation;
    }
}
