// Stand-in for com.mapbox.maps.plugin.animation.CameraAnimationsPlugin of the Mapbox SDK.
package com.mapbox.maps.plugin.animation;

public interface CameraAnimationsPlugin {
}
