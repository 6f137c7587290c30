/*
 * Runs on each map-idle event of the hunting map and compares the camera zoom, center and bearing
 * with the values last stored on HuntingMapFragment. A zoom change rebuilds the distance circle
 * and marker layers for premium users with the preference on. It also closes the info window and
 * moves the camera back to a tracked point. A bearing turn of a degree or more rotates the dog
 * icons and refreshes DOGS_LAYER. The MapboxMap is republished through mapReadySubject only when
 * the zoom changed or the center moved at least one metre.
 */
package app.hunting.map;

import androidx.annotation.NonNull;

import com.application.hunting.AppPreferences;
import com.application.hunting.utils.CommonUtils;
import app.map.info.InfoWindow;
import app.map.layers.DistanceCirclesLayer;
import app.map.layers.DistanceMarkersLayer;
import app.map.layers.DogPositionLayer;
import app.map.layers.MapLayer;
import app.map.markers2.MapMarkerItem;
import copyright.MapReadySubject;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapboxMap;
import map.MapHelper;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class MapIdleUpdateListener implements MapIdleCallback {
    public final HuntingMapFragment fragment;

    public MapIdleUpdateListener(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run(@NonNull MapIdle mapIdle) {
        LinkedHashMap layers = fragment.layers;
        MapboxMap mapboxMap = fragment.mapView.getMapboxMap();
        double zoom = mapboxMap.getCameraState()
                .getZoom();
        Point centerPoint = mapboxMap.getCameraState()
                .getCenter();
        double bearing = mapboxMap.getCameraState()
                .getBearing();
        // Becomes true on a zoom change or on a center move of a metre or more, and it alone
        // decides whether the map is republished at the end.
        boolean forceUpdate = false;
        // The doubles are compared exactly, so any zoom difference counts as a change.
        // distanceRadius takes the zoom value itself, and both distance layers read it.
        if (fragment.savedZoom != zoom) {
            fragment.distanceRadius = zoom;
            // The preference defaults to true when unset, so the rebuild is skipped only for
            // non-premium users or when the preference is off.
            if (AppPreferences.prefs.getBoolean("distanceCirclePref", true) && AppPreferences.isUserPremium()) {
                MapLayer circlesLayerItem = (MapLayer) layers.get("DISTANCE_CIRCLES_LAYER");
                // instanceof also covers a missing key, because get then returns null and null
                // fails instanceof.
                if (circlesLayerItem instanceof DistanceCirclesLayer) {
                    DistanceCirclesLayer circlesLayer = (DistanceCirclesLayer) circlesLayerItem;
                    circlesLayer.distance = fragment.distanceRadius;
                    circlesLayer.loadFeatures(FeatureCollection.fromFeatures(circlesLayer.createCircleFeatures()));
                }
                MapLayer markersLayerItem = (MapLayer) layers.get("DISTANCE_MARKERS_LAYER");
                if (markersLayerItem instanceof DistanceMarkersLayer) {
                    DistanceMarkersLayer markersLayer = (DistanceMarkersLayer) markersLayerItem;
                    markersLayer.distance = fragment.distanceRadius;
                    markersLayer.loadFeatures(FeatureCollection.fromFeatures(markersLayer.createFeatures()));
                }
            }
            if (fragment.mapInputHandler != null) {
                ((InfoWindow) fragment.mapInputHandler.infoWindow).close();
            }
            // While tracking, the camera is moved back to the tracked point at the zoom just
            // reached.
            if (fragment.mapTrackingController != null && fragment.mapTrackingController.isTracking()) {
                MapHelper.animateCamera(fragment.mapView,
                        fragment.mapTrackingController.selectedPoint,
                        fragment.mapView.getMapboxMap().getCameraState().getZoom(), false, 300);
            }
            // Stored only after the work above, so the next idle event at the same zoom skips this
            // block.
            fragment.savedZoom = zoom;
            forceUpdate = true;
        }
        // Without a center the move and bearing checks below cannot run, but any zoom work above
        // has already been done.
        if (centerPoint == null) {
            return;
        }
        // An unchanged center with no zoom change and no turn of a degree leaves nothing to do.
        if (centerPoint.equals(fragment.cameraTarget) && !forceUpdate
                && Math.abs(bearing - fragment.compassBearing) < 1.0) {
            return;
        }
        // After a zoom change the update is already forced, so the distance check is needed only
        // when the zoom is unchanged.
        if (!forceUpdate) {
            // Without a previous center, or after moving at least one metre, the map counts as changed
            if (fragment.cameraTarget == null ||
                    MapHelper.createLocation(centerPoint.latitude(), centerPoint.longitude())
                    .distanceTo(MapHelper.createLocation(fragment.cameraTarget.latitude(), fragment.cameraTarget.longitude())) >= 1.0f) {
                forceUpdate = true;
            }
        }
        // The stored center is replaced even after a sub-metre move. For example, five drifts of
        // 0.4 m are each compared with the previous center, so none of them republishes the map.
        fragment.cameraTarget = centerPoint;
        // A turn of at least one degree, for example from 10.0 to 11.2, stores the new bearing. A
        // change of 0.5 leaves compassBearing as it was, so slow turns add up until they pass one
        // degree.
        if (Math.abs(bearing - fragment.compassBearing) >= 1.0) {
            fragment.compassBearing = bearing;
            // The icon rotation is 360 minus the map bearing, so a bearing of 30 gives 330.
            float deviceBearing = 360 - (float) bearing;
            MapLayer dogsLayer = (MapLayer) layers.get("DOGS_LAYER");
            if (dogsLayer instanceof DogPositionLayer) {
                DogPositionLayer positionLayer = (DogPositionLayer) dogsLayer;
                List items = positionLayer.source.items;
                if (items != null) {
                    for (Object item : items) {
                        ((MapMarkerItem) item).iconRotation = deviceBearing;
                    }
                }
            }
            // The set holds only DOGS_LAYER. Its feature layer is refreshed after the icon
            // rotations have changed.
            HashSet<String> layerIds = CommonUtils.newHashSet(new String[]{"DOGS_LAYER"});
            for (String nextItem : layerIds) {
                fragment.updateFeatureLayer(nextItem, null);
            }
        }
        // Only a zoom change or a center move of a metre or more republishes the map. A rotation
        // on its own does not.
        if (forceUpdate) {
            MapReadySubject readySubject = fragment.mapReadySubject;
            MapboxMap readyMapboxMap = fragment.mapView.getMapboxMap();
            readySubject.subject.onNext(readyMapboxMap);
        }
    }
}
