/*
 * After the style loads, subscribes to map-idle events and reapplies the layer ids found on the
 * map. It enables the location display if conditions allow, then publishes the map and animates to
 * the saved center and zoom.
 */
package app.hunting.map;

import android.location.Location;

import androidx.annotation.NonNull;

import com.application.hunting.EasyhuntApp;
import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;
import map.MapConstants;
import map.MapHelper;
import permissions.LocationPermission;

import java.util.ArrayList;

/**
 * Listener for preparing the map view for restoring the camera.
 */
public final class StyleLoadedCameraListener implements Style.OnStyleLoaded {
    public final MapBaseFragment fragment;
    public final Point point;
    public final double zoom;

    public StyleLoadedCameraListener(MapBaseFragment fragment, Point point, double zoom) {
        this.fragment = fragment;
        this.point = point;
        this.zoom = zoom;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        // The subscription is kept in idleCancelable so that onDestroyView can cancel it.
        fragment.idleCancelable = fragment.mapView.getMapboxMap()
                .subscribeMapIdle(new MapIdleListener(fragment));
        // Layer ids are read from the map and passed straight back to MapHelper.loadStyle.
        ArrayList defaultStateLayers = MapHelper.getLayerIds(fragment.mapView.getMapboxMap());
        MapHelper.loadStyle(fragment.mapView.getMapboxMap(), defaultStateLayers);
        Location lastLocation = MapConstants.STORE_SERIALIZER.getLastLocation();
        boolean hasPermission = LocationPermission.hasLocationPermissions(EasyhuntApp.appContext);
        // The location display is set up only with location permission, a last known location and
        // the fragment still attached to a context.
        if (hasPermission && lastLocation != null && fragment.getContext() != null) {
            fragment.mapView.getMapboxMap().getStyle(new LocationStyleListener(fragment));
        }
        // The map is published before the camera animation starts, so subscribers first receive it
        // at its pre-animation camera.
        fragment.mapReadySubject.subject.onNext(fragment.mapView.getMapboxMap());
        MapHelper.animateCamera(fragment.mapView, point, zoom, false, 300);
    }
}
