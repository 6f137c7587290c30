// Stand-in for com.mapbox.maps.plugin.viewport.state.ViewportState of the Mapbox SDK: a way of
// driving the camera, started when the viewport turns to it and stopped when it leaves.
package com.mapbox.maps.plugin.viewport.state;

/**
 * Mapbox's interface also declares observeDataSource.
 */
public interface ViewportState {
    void startUpdatingCamera();

    void stopUpdatingCamera();
}
