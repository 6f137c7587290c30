/*
 * On a selection change it refreshes the tracking controller's refresh interval. If a pending
 * anchor point differs from the last selected point, it moves the tracked device's marker there,
 * republishes the layer source and animates the camera to the anchor at the current zoom. The
 * anchor is then consumed in every case.
 */
package app.hunting.map;

import app.map.layers.InfoWindowLayerBase;
import app.map.markers2.DogMarkerItem;
import app.map.markers2.SelectionListener;
import com.application.hunting.utils.MapTrackingController;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import map.MapHelper;

import java.util.List;

public final class MapSelectionListener implements SelectionListener {

    public final HuntingMapFragment host;

    public MapSelectionListener(HuntingMapFragment huntingMapFragment) {
        this.host = huntingMapFragment;
    }

    @Override
    public final void onSelectionChanged() {
        HuntingMapFragment huntingMapFragment = this.host;
        huntingMapFragment.mapTrackingController.updateRefreshInterval();
        MapTrackingController mapTrackingController = huntingMapFragment.mapTrackingController;
        MapView mapView = huntingMapFragment.mapView;
        // Doubles are compared exactly, and a null selectedPoint always counts as a move. Example:
        // anchor (60.1, 18.2) against selected (60.1, 18.3) differs in longitude, so the marker
        // moves.
        if (mapTrackingController.anchorPoint != null) {
            Point point = mapTrackingController.selectedPoint;
            if (point == null || point.latitude() != mapTrackingController.anchorPoint.latitude() || mapTrackingController.selectedPoint.longitude() != mapTrackingController.anchorPoint.longitude()) {
                // When no tracker matches deviceId, nothing moves, but the anchor is still
                // consumed below.
                DogMarkerItem featuresCollectionItem = mapTrackingController.findTracker(mapTrackingController.deviceId);
                if (featuresCollectionItem != null) {
                    // The marker item is changed in place; the layer's whole item list is then
                    // wrapped into a new FeatureCollection and pushed to the source.
                    featuresCollectionItem.latitude = mapTrackingController.anchorPoint.latitude();
                    featuresCollectionItem.longitude = mapTrackingController.anchorPoint.longitude();
                    InfoWindowLayerBase infoWindowLayerBase = mapTrackingController.mapController;
                    infoWindowLayerBase.updateSource(FeatureCollection.fromFeatures(infoWindowLayerBase.source.items));
                    Point point2 = mapTrackingController.anchorPoint;
                    List list = MapHelper.viewIds;
                    MapHelper.animateCamera(mapView, point2, mapView.getMapboxMap().getCameraState().getZoom(), true, 500);
                }
            }
        }
        // The anchor becomes the last selected point and is cleared, so the same anchor is not
        // applied twice; with no anchor, selectedPoint becomes null.
        mapTrackingController.selectedPoint = mapTrackingController.anchorPoint;
        mapTrackingController.anchorPoint = null;
    }
}
