// Stand-in for com.mapbox.maps.MapController of the Mapbox SDK: ties the map's events to the
// plug-ins. d hands a camera change to the compass and scale bar, e has the location component apply its
// settings again once a style has loaded.
package com.mapbox.maps;

public final class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
        MapboxMap map = mapView.getMapboxMap();
        map.subscribeCameraChangedCoalesced(value -> d(this, value));
        map.subscribeStyleDataLoaded(value -> e(this, value));
    }

    public static void d(MapController controller, CameraChangedCoalesced value) {
        CameraState state = value.getCameraState();
        com.mapbox.maps.plugin.compass.a_2 compass = controller.mapView.getPlugin(MapView.COMPASS_PLUGIN_ID);
        if (compass != null) {
            compass.onCameraMove(state.getBearing());
        }
        com.mapbox.maps.plugin.scalebar.a_2 scaleBar = controller.mapView.getPlugin(MapView.SCALEBAR_PLUGIN_ID);
        if (scaleBar != null) {
            scaleBar.onCameraMove(state.getCenter().latitude(), state.getZoom());
        }
    }

    public static void e(MapController controller, StyleDataLoaded value) {
        com.mapbox.maps.plugin.locationcomponent.q_2 location = controller.mapView.getPlugin(MapView.LOCATION_COMPONENT_PLUGIN_ID);
        if (location != null && value.getType() == StyleDataLoadedType.STYLE) {
            location.j();
        }
    }
}
