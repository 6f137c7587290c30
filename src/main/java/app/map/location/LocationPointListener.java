/*
 * Forwards each position change of the map's location indicator to the owner's location tracker.
 * It does so as an Android Location carrying only latitude, longitude and a timestamp.
 */
package app.map.location;

import android.location.Location;
import android.os.SystemClock;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;

public final class LocationPointListener implements OnIndicatorPositionChangedListener {
    public final UserLocationController owner;

    public LocationPointListener(UserLocationController owner) {
        this.owner = owner;
    }

    @Override
    public final void onIndicatorPositionChanged(Point point) {
        Location location = new Location("");
        location.setLatitude(point.latitude());
        location.setLongitude(point.longitude());
        // The timestamp is the time of this callback, because a Point carries no time of its own.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        this.owner.getLocationTracker().onLocationChanged(location);
    }
}
