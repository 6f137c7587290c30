// Stand-in for the location component plug-in of the shrunk Mapbox SDK
// (LocationComponentPluginImpl). x holds its settings (k() reads them, l(enabled) switches it, j()
// applies them). While enabled it follows the device location through the location service and
// moves the puck, telling the listeners added with i() of each new position.
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.AccuracyLevel;
import com.mapbox.common.location.DeviceLocationProvider;
import com.mapbox.common.location.IntervalSettings;
import com.mapbox.common.location.Location;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.LocationObserver;
import com.mapbox.common.location.LocationProviderRequest;
import com.mapbox.common.location.LocationServiceFactory;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.LocationPuck2D;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class q_2 {
    public LocationComponentSettings x = new LocationComponentSettings(false, false, false, false, null, new LocationPuck2D(null, null, null));
    /**
     * Kept but never applied, since the puck here jumps straight to each position. The SDK runs
     * these options on the animators that move the puck.
     */
    public final LocationAnimatorOptions n = new LocationAnimatorOptions();
    private final List<OnIndicatorPositionChangedListener> positionListeners = new CopyOnWriteArrayList<>();
    private DeviceLocationProvider provider;
    private final LocationObserver observer = this::onLocations;
    private Point position;
    private Double bearing;

    public LocationComponentSettings k() {
        return x;
    }

    public void l(boolean enabled) {
        LocationComponentSettings.Builder builder = x.a();
        builder.b = enabled;
        x = builder.a();
        j();
    }

    /** Applies the settings: starts or stops following the device location. */
    public void j() {
        if (x.c && provider == null) {
            LocationProviderRequest request = new LocationProviderRequest.Builder()
                    .interval(new IntervalSettings.Builder().interval(1000L).build())
                    .accuracy(AccuracyLevel.HIGH).build();
            Expected<LocationError, DeviceLocationProvider> result =
                    LocationServiceFactory.getOrCreate().getDeviceLocationProvider(request);
            if (result.isValue()) {
                provider = result.getValue();
                provider.addLocationObserver(observer);
            }
        } else if (!x.c && provider != null) {
            provider.removeLocationObserver(observer);
            provider = null;
        }
    }

    public void i(OnIndicatorPositionChangedListener listener) {
        positionListeners.add(listener);
    }

    public void removeOnIndicatorPositionChangedListener(OnIndicatorPositionChangedListener listener) {
        positionListeners.remove(listener);
    }

    /** The puck's position, null until the first fix. */
    public Point getPosition() {
        return position;
    }

    /** The puck's bearing (degrees), null while unknown. */
    public Double getBearing() {
        return bearing;
    }

    private void onLocations(List<Location> locations) {
        if (locations.isEmpty()) {
            return;
        }
        Location last = locations.get(locations.size() - 1);
        position = Point.fromLngLat(last.getLongitude(), last.getLatitude());
        // Takes the fix's own bearing whatever x.u and x.t hold. The SDK uses the compass heading
        // when the puck bearing is HEADING.
        if (last.getBearing() != null) {
            bearing = last.getBearing();
        }
        // Listeners hear once per batch, with the last fix only. The SDK reports the positions
        // along the puck's animation.
        for (OnIndicatorPositionChangedListener listener : positionListeners) {
            listener.onIndicatorPositionChanged(position);
        }
    }
}
