// Stand-in for the follow-puck viewport state of the shrunk Mapbox SDK
// (FollowPuckViewportStateImpl): while running, the camera centers on the location puck at each
// new position, turning with the puck when the options ask for SyncWithPuckBearing.
package com.mapbox.maps.plugin.viewport.state;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;
import com.mapbox.maps.plugin.locationcomponent.q_2;

import viewport.SyncWithPuckBearing;

public final class e_2 implements ViewportState {
    private final MapView mapView;
    private final wd.e_2 options;
    private final OnIndicatorPositionChangedListener listener = this::follow;

    public e_2(MapView mapView, wd.e_2 options) {
        this.mapView = mapView;
        this.options = options;
    }

    @Override
    public void startUpdatingCamera() {
        q_2 location = mapView.getPlugin(MapView.LOCATION_COMPONENT_PLUGIN_ID);
        if (location != null) {
            location.i(listener);
            if (location.getPosition() != null) {
                follow(location.getPosition());
            }
        }
    }

    @Override
    public void stopUpdatingCamera() {
        q_2 location = mapView.getPlugin(MapView.LOCATION_COMPONENT_PLUGIN_ID);
        if (location != null) {
            location.removeOnIndicatorPositionChangedListener(listener);
        }
    }

    private void follow(Point point) {
        // Only center and bearing are set here; Mapbox's follow-puck state also applies the
        // options' zoom, pitch and padding, easing the camera.
        CameraOptions.Builder camera = new CameraOptions.Builder().center(point);
        q_2 location = mapView.getPlugin(MapView.LOCATION_COMPONENT_PLUGIN_ID);
        if (options.getBearing() instanceof SyncWithPuckBearing && location != null && location.getBearing() != null) {
            camera.bearing(location.getBearing());
        }
        mapView.getMapboxMap().setCamera(camera.build());
    }
}
