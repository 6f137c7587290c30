// Stand-in for the default viewport transition of the shrunk Mapbox SDK
// (DefaultViewportTransitionImpl). With nothing drawn there is nothing to animate: the target
// state takes the camera at once.
package com.mapbox.maps.plugin.viewport.transition;

import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.viewport.state.ViewportState;

public final class h implements ViewportTransition {
    private final MapView mapView;

    public h(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public boolean run(ViewportState target) {
        target.startUpdatingCamera();
        return true;
    }
}
