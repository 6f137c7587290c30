package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.maps.ImageHolder;
import com.mapbox.maps.plugin.LocationPuck;
import com.mapbox.maps.plugin.LocationPuck2D;

/**
 * Receives the result of a tasks.CoroutineTask on the main thread through c. b makes the default
 * flat puck, with a bearing arrow when withBearing is true.
 */
public abstract class s_2 {

    public abstract void c(Object result);

    public static LocationPuck b(boolean withBearing) {
        ImageHolder bearingImage = withBearing ? ImageHolder.from(android.R.drawable.arrow_up_float) : null;
        return new LocationPuck2D(null, bearingImage, null);
    }
}
