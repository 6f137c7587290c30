// Stand-in for com.mapbox.maps.plugin.animation.CameraAnimationsPluginImpl of the Mapbox SDK. With
// nothing drawn there is nothing to animate: i (ease) and h (fly) set the target camera at once.
package com.mapbox.maps.plugin.animation;

import android.animation.Animator;

import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapboxMap;

public class CameraAnimationsPluginImpl implements CameraAnimationsPlugin {
    private final MapboxMap mapboxMap;

    public CameraAnimationsPluginImpl(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /** Eases the camera to options. */
    public void i(CameraOptions options, MapAnimationOptions animationOptions) {
        mapboxMap.setCamera(options);
    }

    /** Flies the camera to options. */
    public void h(CameraOptions options, MapAnimationOptions animationOptions, Animator.AnimatorListener listener) {
        mapboxMap.setCamera(options);
    }
}
