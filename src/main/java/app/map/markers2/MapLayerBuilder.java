package app.map.markers2;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;
import com.mapbox.maps.GeoJSONSourceData;
import com.mapbox.maps.MapboxMap;

import app.style.expression.StyleExpression;
import app.map.style.LayerConfig;
import symbol.SymbolAnchor;
import map.MapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds a MapLayerState and installs one geojson source plus a symbol layer for it on the map.
 */
public final class MapLayerBuilder {

    public final MapboxMap map;
    public final String sourceId;
    public final String layerId;
    public final ImageLoadTarget imageTarget;
    public String filter;
    public Map paint;
    public Map iconSizeStops;
    public float textScale = 1.0f;
    public SymbolAnchor anchor;
    public Boolean allowIconOverlap;
    public String font;
    public Float textSizeValue = 10.0f;
    public Boolean allowTextOverlap;

    public MapLayerBuilder(MapboxMap map, String sourceId, String layerId,
                           ImageLoadTarget imageTarget) {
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
        // items is null at this point, so buildFeatures returns an empty list and the source data
        // stays "[]".
        state.items = null;
        state.source = this.imageTarget;
        state.filter = this.filter;
        state.iconSizeStops = this.paint;
        state.textSizeStops = this.iconSizeStops;
        state.textScale = this.textScale;
        state.anchor = this.anchor;
        state.allowIconOverlap = this.allowIconOverlap;
        state.font = this.font;
        state.textSizeValue = this.textSizeValue;
        state.allowTextOverlap = this.allowTextOverlap;
        ArrayList<Feature> features = state.buildFeatures();
        HashMap<String, Value> layerConfig = new HashMap<>();
        layerConfig.put("id", Value.valueOf(layerId));
        layerConfig.put("source", Value.valueOf(sourceId));
        layerConfig.put("type", Value.valueOf("symbol"));
        // These data-driven properties read the feature property of the same name, as written by
        // MapLayerState.buildFeatures.
        layerConfig.put("icon-image", StyleExpression.ofGet("icon-image"));
        layerConfig.put("icon-offset", StyleExpression.ofGet("icon-offset"));
        layerConfig.put("text-field", StyleExpression.ofGet("text-field"));
        layerConfig.put("text-anchor", StyleExpression.ofGet("text-anchor"));
        layerConfig.put("text-offset", StyleExpression.ofGet("text-offset"));
        layerConfig.put("text-color", StyleExpression.ofGet("text-color"));
        layerConfig.put("text-halo-width", StyleExpression.ofGet("text-halo-width"));
        layerConfig.put("text-halo-color", StyleExpression.ofGet("text-halo-color"));
        StyleExpression expression = StyleExpression.ofGet("icon-size");
        Map valueStopsMap = state.iconSizeStops;
        // When zoom stops are present, they replace the per-feature icon size for the whole layer.
        if (valueStopsMap != null) {
            expression = MapHelper.zoomInterpolate(valueStopsMap);
        }
        layerConfig.put("icon-size", expression);
        expression = StyleExpression.ofGet("text-size");
        valueStopsMap = state.textSizeStops;
        // Text stops are scaled by textSizeValue before zoom interpolation, matching what
        // TextSizeStyleUpdater does later.
        if (valueStopsMap != null) {
            valueStopsMap = MapHelper.scaleValues(valueStopsMap, state.textSizeValue);
            expression = MapHelper.zoomInterpolate(valueStopsMap);
        }
        layerConfig.put("text-size", expression);
        SymbolAnchor anchor = state.anchor;
        // Optional layout settings are written only when they are set, so the style defaults apply
        // otherwise.
        if (anchor != null) {
            layerConfig.put("icon-anchor", Value.valueOf(anchor.value));
        }
        Boolean allowIconOverlap = state.allowIconOverlap;
        if (allowIconOverlap != null) {
            layerConfig.put("icon-allow-overlap", Value.valueOf(allowIconOverlap.booleanValue()));
        }
        String font = state.font;
        if (font != null) {
            // text-font expects an array of font names, so the single font is wrapped in a
            // one-element list.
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
        // Feature data replaces the empty "[]" only when there is at least one feature.
        if (!features.isEmpty()) {
            GeoJSONSourceData data = new GeoJSONSourceData(features);
            sourceConfig.put("data", Value.valueOf(data.getString()));
        }
        LayerConfig layerConfig2 = new LayerConfig(sourceId, layerConfig, sourceConfig, state.filter, false);
        // The source and layer are installed inside build, so the returned state describes a layer
        // already on the map.
        layerConfig2.install(map);
        return state;
    }

}
