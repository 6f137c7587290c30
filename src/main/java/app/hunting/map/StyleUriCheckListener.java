/*
 * Compares the requested style URI with the loaded one. On a mismatch it loads the requested style
 * and lets StyleLoadedSaveListener rebuild everything. On a match it restores the current style in
 * place. That path reapplies styleBackup and reloads the location controller with its tracking
 * mode. It also rebuilds every orto raster layer, resets overlay visibility, refreshes the orto
 * and boundary layers and publishes the map through mapReadySubject.
 */
package app.hunting.map;

import androidx.annotation.NonNull;

import com.application.hunting.AppPreferences;
import com.application.hunting.map.MapType;
import com.application.hunting.map.enums.UserTrackingMode;
import app.map.layers.LayerPropertiesUpdater;
import app.map.layers.MapLayer;
import app.map.layers.OrtoLayer;
import app.map.layers.RasterLayerBase;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import map.MapHelper;

import java.util.Collection;
import java.util.HashMap;

/**
 * Checks if the map view should load another style than the current loaded style.
 */
public final class StyleUriCheckListener implements Style.OnStyleLoaded {
    public final HuntingMapFragment fragment;
    public final String styleUri;

    public StyleUriCheckListener(HuntingMapFragment fragment, String styleUri) {
        this.fragment = fragment;
        this.styleUri = styleUri;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        // styleUri is the receiver of equals, so a style with no URI counts as a mismatch and
        // triggers a load.
        if (!styleUri.equals(style.getStyleURI())) {
            fragment.mapView.getMapboxMap()
                    .loadStyle(styleUri, new StyleLoadedSaveListener(fragment, styleUri));
        } else {
            MapHelper.loadStyle(fragment.mapView.getMapboxMap(), fragment.styleBackup);
            if (fragment.locationController != null) {
                // The mode is read before loadStyle and set again after it, so the controller ends
                // in the mode it had before the reload.
                UserTrackingMode mode = fragment.locationController.trackingMode;
                fragment.locationController.loadStyle();
                fragment.locationController.setTrackingMode(mode);
            }
            // Every value in ortoLayers must be an OrtoLayer, or the cast throws.
            for (MapLayer layer : (Collection<MapLayer>) fragment.ortoLayers.values()) {
                OrtoLayer rasterLayer = (OrtoLayer) layer;
                rasterLayer.build();
                // Raster properties are built from each layer's style and applied once the map's
                // style is available.
                HashMap properties = RasterLayerBase.buildRasterProperties(rasterLayer.getLayerStyle());
                rasterLayer.mapboxMap.getStyle(new LayerPropertiesUpdater(rasterLayer, properties));
            }

            // Overlay visibility depends only on whether the stored map type is OWN.
            boolean forceHide = AppPreferences.getMapType() == MapType.OWN;
            MapboxMap mapboxMap = fragment.mapView.getMapboxMap();
            mapboxMap.getStyle(new StyleLayerVisibilityListener(fragment, forceHide));
            fragment.updateOrtoLayers();
            fragment.updatePropertyBoundaries();

            fragment.mapReadySubject.subject.onNext(fragment.mapView.getMapboxMap());
            // After a team change the map state is also reloaded, once the map has been published.
            if (fragment.teamChanged) {
                fragment.reloadMapState();
            }
        }
    }
}
