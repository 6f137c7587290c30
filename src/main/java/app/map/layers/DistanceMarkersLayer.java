/*
 * Computes text labels for a fixed set of distances, placed due north of the last stored user
 * location, and returns only the labels the current distance setting allows. createFeatures
 * rebuilds the markers list under the object's lock. getVisibleMarkers then filters that list by
 * index against MapConstants.ZOOM_LEVELS. The constructor fills in the inherited layer style, with
 * the layer hidden at first.
 */
package app.map.layers;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import di.AppComponent;
import map.MapConstants;
import map.MapResources;
import mapstyle.TextAnchor;
import mapstyle.TextJustify;

import java.util.ArrayList;
import java.util.List;

public final class DistanceMarkersLayer extends SymbolLayerBase {
    /**
     * Threshold compared against each ZOOM_LEVELS entry; raising it shows more labels.
     */
    public double distance;
    /**
     * Entries are kept in the same order as the DISTANCES array, so index i lines up with
     * ZOOM_LEVELS[i].
     */
    public final ArrayList<Feature> markers = new ArrayList<>();
    public final Context context;

    /**
     * Shows distance labels placed north of the user's current location.
     */
    public DistanceMarkersLayer(MapboxMap mapboxMap, double distance) {
        super(mapboxMap, "DISTANCE_MARKERS_SOURCE", "DISTANCE_MARKERS_LAYER");
        this.distance = distance;
        this.context = (Context) AppComponent.getInstance().contextProvider.get();
        final LayerStyle layerStyle = getLayerStyle();
        layerStyle.layerName = "BASE_2_LAYER";
        layerStyle.visible = false;
        layerStyle.textOffset = MapResources.values;
        layerStyle.iconSize = 15f;
        layerStyle.textJustify = TextJustify.CENTER;
        layerStyle.textAnchor = TextAnchor.BOTTOM;
        layerStyle.textLetterSpacing = 0.7f;
        layerStyle.textFont = ColorUtils.toColorString(EasyhuntApp.appContext.getColor(R.color.black));
    }

    @Override
    public final List createFeatures() {
        // Taking the lock keeps getVisibleMarkers, which is synchronized on the same object, from
        // reading the list while it is half rebuilt.
        synchronized (this) {
            markers.clear();
            final Location location = MapConstants.STORE_SERIALIZER.getValue();
            // With no stored location, markers stays empty and no labels are returned.
            if (location != null) {
                final String color = ColorUtils.toColorString(context.getColor(R.color.easyhunt_logo_orange));
                int[] distances = MapConstants.DISTANCES;
                // Exactly nine entries are read, so DISTANCES must hold at least nine values.
                for (int i = 0; i < 9; i++) {
                    int dist = distances[i];
                    // roughly 111111 metres per degree of latitude
                    final Point p = Point.fromLngLat(location.getLongitude(), location.getLatitude() + (dist + 2) / 111111.0);
                    final Feature feature = Feature.fromGeometry(p);
                    feature.addStringProperty("text-field", dist + "m");
                    // The text color is added only when the color string is non-empty.
                    if (!TextUtils.isEmpty(color)) {
                        feature.addStringProperty("text-color", color);
                    }
                    markers.add(feature);
                }
            }
        }
        return getVisibleMarkers();
    }

    /**
     * For each index, the marker is kept only when distance is at least ZOOM_LEVELS[i] and the
     * marker is non-null. ZOOM_LEVELS therefore needs at least as many entries as markers.
     */
    public final synchronized ArrayList getVisibleMarkers() {
        final ArrayList list = new ArrayList();
        for (int i = 0; i < markers.size(); i++) {
            if (this.distance >= MapConstants.ZOOM_LEVELS[i] && markers.get(i) != null) {
                list.add(markers.get(i));
            }
        }
        return list;
    }
}
