/*
 * Narrows the library LocationCallback so that subclasses must implement onLocationResult, while
 * onLocationAvailability stays an optional hook that does nothing.
 */
package location2;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback extends com.google.android.gms.location.LocationCallback {

    public abstract void onLocationResult(LocationResult locationResult);

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
