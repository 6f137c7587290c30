/*
 * Holds one marker layer's configuration and its current marker items, and converts those items
 * into GeoJSON features. The features carry the property names that MapLayerBuilder's get
 * expressions read. The lazily created renderer draws bitmaps for dynamic icons into each item's
 * icon field. StyleImageLoader then registers those bitmaps, and StyleSourceUpdater pushes the
 * features into the source.
 */
package app.map.markers2;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import app.map.markers.MarkerRenderer;
import mapstyle.IconAnchor;
import map.MapHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapLayerState {

    /**
     * Expected to hold MapMarkerItem objects; both methods cast each entry and treat a null list
     * as empty.
     */
    public List items;
    public MapboxMap map;
    public String sourceId;
    public String layerId;
    public String filter;
    public MarkerSource source;
    /**
     * Set from MapLayerBuilder.sizeScales and scaled by textSizeValue before interpolation here
     * and in TextSizeStyleUpdater.
     */
    public Map textSizeStops;
    public Float textSizeValue;
    public Map iconSizeStops;
    public float textScale;
    public IconAnchor anchor;
    public Boolean allowIconOverlap;
    public String font;
    public Boolean allowTextOverlap;
    /**
     * Created on the first dynamic item and then reused for every later build of this state.
     */
    public MarkerRenderer iconCache;

    public ArrayList<Feature> buildFeatures() {
        ArrayList<Feature> out = new ArrayList<>();
        List items = this.items;
        if (items != null) {
            for (Object item : items) {
                MapMarkerItem markerItem = (MapMarkerItem) item;
                Feature feature = null;
                // Null items, or items missing either coordinate, produce no feature and are
                // skipped. Each feature's id is the item's getId().
                if (markerItem != null && markerItem.getLongitude2() != null && markerItem.getLatitude2() != null) {
                    feature = Feature.fromGeometry(
                            Point.fromLngLat(markerItem.getLongitude2(), markerItem.getLatitude2()),
                            null, markerItem.getId());
                    feature.addStringProperty("icon-image", markerItem.getIconImageName());
                    // Dynamic items get a freshly rendered bitmap on every build. StyleImageLoader
                    // later adds it to the style under getIconImageName().
                    if (markerItem.isIconDynamic()) {
                        if (iconCache == null) {
                            iconCache = new MarkerRenderer();
                        }
                        markerItem.icon = iconCache.renderMarker(markerItem);
                    }
                    // A per-item size would be ignored while zoom stops drive icon-size, so it is
                    // written only without stops.
                    if (markerItem.size != null && iconSizeStops == null) {
                        feature.addNumberProperty("icon-size", markerItem.size);
                    }
                    JsonArray iconOffset = MapHelper.toJsonArray(markerItem.getIconOffsetX(),
                            markerItem.getIconOffsetY());
                    // The offset is written only when the helper returns an array.
                    if (iconOffset != null) {
                        feature.addProperty("icon-offset", iconOffset);
                    }
                    // Every text property depends on the item having text, and halo color is
                    // written only alongside a halo width.
                    if (markerItem.getText() != null) {
                        feature.addStringProperty("text-field", markerItem.getText());
                        if (markerItem.getTextSize() != null) {
                            feature.addNumberProperty("text-size", markerItem.getTextSize());
                        }
                        if (markerItem.getTextAnchor() != null) {
                            feature.addStringProperty("text-anchor", markerItem.getTextAnchor());
                        }
                        Float x = null;
                        if (markerItem.getTextHOffset() != null) {
                            // Offsets are scaled by textScale, e.g. a horizontal offset of 1.5
                            // with textScale 2 gives 3.0. A missing offset stays null for the
                            // helper.
                            x = markerItem.getTextHOffset() * this.textScale;
                        }
                        Float y = null;
                        if (markerItem.getTextVOffset() != null) {
                            y = markerItem.getTextVOffset() * this.textScale;
                        }
                        JsonArray textOffset = MapHelper.toJsonArray(x, y);
                        if (textOffset != null) {
                            feature.addProperty("text-offset", textOffset);
                        }
                        if (markerItem.getTextColor() != null) {
                            feature.addStringProperty("text-color", markerItem.getTextColor());
                        }
                        if (markerItem.getHaloWidth() != null) {
                            feature.addNumberProperty("text-halo-width", markerItem.getHaloWidth());
                            if (markerItem.getHaloColor() != null) {
                                feature.addStringProperty("text-halo-color", markerItem.getHaloColor());
                            }
                        }
                    }
                }
                if (feature != null) {
                    out.add(feature);
                }
            }
        }
        return out;
    }

    @Nullable
    public MapMarkerItem findItemById(String id) {
        List items = this.items;
        if (items != null) {
            for (Object item : items) {
                MapMarkerItem markerItem = (MapMarkerItem) item;
                if (markerItem.getId().equals(id)) {
                    return markerItem;
                }
            }
        }
        return null;
    }

}
