/*
 * Gathers the options for one symbol marker layer and installs it on the map. build() copies every
 * option into a new MapLayerState and turns that state's items into features. It then assembles a
 * layer config whose visual properties mostly read same-named feature properties, plus a GeoJSON
 * source config. Both are handed to LayerConfig.install. The returned state is what later updaters
 * and loaders use to refresh the layer.
 */
package app.map.markers2;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;
import com.mapbox.maps.GeoJSONSourceData;
import com.mapbox.maps.MapboxMap;

import app.style.expression.Expression;
import app.map.style.LayerConfig;
import mapstyle.IconAnchor;
import map.MapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapLayerBuilder {

    public final MapboxMap map;
    public final String sourceId;
    public final String layerId;
    public final MarkerSource imageTarget;
    public String filter;
    /**
     * Copied into the state as iconSizeStops; when set, icon size follows zoom instead of
     * per-feature values.
     */
    public Map paint;
    /**
     * Copied into the state as textSizeStops; when set, its values are scaled by textSize before
     * zoom interpolation.
     */
    public Map sizeScales;
    /**
     * Multiplies each marker's text offsets in MapLayerState.buildFeatures; 1.0 leaves them
     * unchanged.
     */
    public float textScale = 1.0f;
    public IconAnchor anchor;
    public Boolean overlapIcon;
    public String fontFamily;
    /**
     * Scale factor for the text-size stops. With stops {10:1, 16:2} and the default 10, the values
     * become 10 and 20 through MapHelper.scaleValues.
     */
    public Float textSize = 10.0f;
    public Boolean overlapText;

    public MapLayerBuilder(MapboxMap map, String sourceId, String layerId,
                           MarkerSource imageTarget) {
        super();
        this.map = map;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.imageTarget = imageTarget;
    }

    public MapLayerState build() {
        final MapLayerState state = new MapLayerState();
        MapboxMap map = state.map = this.map;
        String sourceId = state.sourceId = this.sourceId;
        String layerId = state.layerId = this.layerId;
        // The new state starts without items, so the features built just below are empty and the
        // source starts with "[]" data.
        state.items = null;
        state.source = this.imageTarget;
        state.filter = this.filter;
        state.iconSizeStops = this.paint;
        state.textSizeStops = this.sizeScales;
        state.textScale = this.textScale;
        state.anchor = this.anchor;
        state.allowIconOverlap = this.overlapIcon;
        state.font = this.fontFamily;
        state.textSizeValue = this.textSize;
        state.allowTextOverlap = this.overlapText;
        ArrayList<Feature> features = state.buildFeatures();
        HashMap<String, Value> layerConfig = new HashMap<>();
        layerConfig.put("id", Value.valueOf(layerId));
        layerConfig.put("source", Value.valueOf(sourceId));
        layerConfig.put("type", Value.valueOf("symbol"));
        // These get expressions read the properties MapLayerState.buildFeatures writes under the
        // same names, so renaming a property on either side breaks the link.
        layerConfig.put("icon-image", Expression.ofGet("icon-image"));
        layerConfig.put("icon-offset", Expression.ofGet("icon-offset"));
        layerConfig.put("text-field", Expression.ofGet("text-field"));
        layerConfig.put("text-anchor", Expression.ofGet("text-anchor"));
        layerConfig.put("text-offset", Expression.ofGet("text-offset"));
        layerConfig.put("text-color", Expression.ofGet("text-color"));
        layerConfig.put("text-halo-width", Expression.ofGet("text-halo-width"));
        layerConfig.put("text-halo-color", Expression.ofGet("text-halo-color"));
        Expression expression = Expression.ofGet("icon-size");
        // Zoom stops replace the per-feature icon-size. This is why buildFeatures writes a
        // per-item size only when there are no stops.
        Map valueStopsMap = state.iconSizeStops;
        if (valueStopsMap != null) {
            expression = MapHelper.zoomInterpolate(valueStopsMap);
        }
        layerConfig.put("icon-size", expression);
        expression = Expression.ofGet("text-size");
        valueStopsMap = state.textSizeStops;
        if (valueStopsMap != null) {
            // Requires textSizeValue to be non-null whenever text-size stops are given, since it
            // is the scale factor.
            valueStopsMap = MapHelper.scaleValues(valueStopsMap, state.textSizeValue);
            expression = MapHelper.zoomInterpolate(valueStopsMap);
        }
        layerConfig.put("text-size", expression);
        IconAnchor anchor = state.anchor;
        if (anchor != null) {
            // Anchor, overlap flags and font are fixed layer-wide and are written only when set,
            // so otherwise the layer keeps its style defaults.
            layerConfig.put("icon-anchor", Value.valueOf(anchor.value));
        }
        Boolean allowIconOverlap = state.allowIconOverlap;
        if (allowIconOverlap != null) {
            layerConfig.put("icon-allow-overlap", Value.valueOf(allowIconOverlap.booleanValue()));
        }
        String font = state.font;
        if (font != null) {
            layerConfig.put("text-font", Value.valueOf(Collections.singletonList(Value.valueOf(font))));
        }
        Boolean allowTextOverlap = state.allowTextOverlap;
        if (allowTextOverlap != null) {
            layerConfig.put("text-allow-overlap", Value.valueOf(allowTextOverlap.booleanValue()));
        }
        HashMap<String, Value> sourceConfig = new HashMap<>();
        sourceConfig.put("id", Value.valueOf(sourceId));
        sourceConfig.put("type", Value.valueOf("geojson"));
        sourceConfig.put("data", Value.valueOf("[]"));
        // Real GeoJSON data replaces the "[]" placeholder only when at least one feature was
        // built.
        if (!features.isEmpty()) {
            GeoJSONSourceData data = new GeoJSONSourceData(features);
            sourceConfig.put("data", Value.valueOf(data.getString()));
        }
        LayerConfig layerConfig2 = new LayerConfig(sourceId, layerConfig, sourceConfig, state.filter, false);
        // Installs the source and layer on the map; the state is returned afterwards so callers
        // can fill items and push feature updates.
        layerConfig2.install(map);
        return state;
    }

}
