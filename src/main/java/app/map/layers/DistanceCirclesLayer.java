/*
 * Draws distance rings around the last known location, with fixed source and layer ids. The
 * constructor takes its Context from AppComponent and places the layer hidden under BASE_2_LAYER.
 * createCircleFeatures adds a ring of DISTANCES[i] metres for each index i whose threshold
 * ZOOM_LEVELS[i] is no greater than distance.
 */
package app.map.layers;

import android.content.Context;
import android.location.Location;

import com.application.hunting.R;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import di.AppComponent;
import map.MapConstants;

/**
 * Distance circles around the last known location, the rings DistanceMarkersLayer labels. Which
 * rings are drawn depends on the current distance value, as for the labels.
 */
public final class DistanceCirclesLayer extends LineLayer {
    /**
     * Mutable, so a caller can change distance and rebuild the features to change which rings
     * appear.
     */
    public double distance;
    public final Context context;

    public DistanceCirclesLayer(MapboxMap mapboxMap, double distance) {
        super(mapboxMap, "DISTANCE_CIRCLES_SOURCE", "DISTANCE_CIRCLES_LAYER");
        this.distance = distance;
        this.context = (Context) AppComponent.getInstance().contextProvider.get();
        final LayerStyle layerStyle = getLayerStyle();
        layerStyle.layerName = "BASE_2_LAYER";
        layerStyle.visible = false;
    }

    @Override
    public final List createFeatures() {
        return createCircleFeatures();
    }

    /**
     * Ring i (DISTANCES[i] metres) is drawn only while distance is at least ZOOM_LEVELS[i].
     * Without a known location nothing is drawn.
     */
    public final List createCircleFeatures() {
        final ArrayList result = new ArrayList();
        final Location location = MapConstants.STORE_SERIALIZER.getValue();
        if (location != null) {
            final String color = ColorUtils.toColorString(context.getColor(R.color.easyhunt_logo_orange));
            // Location gives latitude and longitude separately, while Point.fromLngLat takes
            // longitude first.
            final Point center = Point.fromLngLat(location.getLongitude(), location.getLatitude());
            // DISTANCES and ZOOM_LEVELS are read at the same index, so ZOOM_LEVELS must be at
            // least as long. With thresholds {0, 10} and distance 5, only ring 0 is drawn.
            for (int i = 0; i < MapConstants.DISTANCES.length; i++) {
                if (distance >= MapConstants.ZOOM_LEVELS[i]) {
                    result.add(LineLayer.createCircle(center, MapConstants.DISTANCES[i],
                            MapConstants.STROKE_WIDTH, color, MapConstants.MEDIUM_OPACITY));
                }
            }
        }
        return result;
    }
}
