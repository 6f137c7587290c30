/*
 * Style-loaded callback that replaces one layer and its source on a Mapbox style using a
 * LayerConfig. The layer id comes from the layer properties. The old layer is removed before its
 * source, because a source still used by a layer cannot be removed. The source is then re-added,
 * and the layer is inserted next to the reference layer when that layer exists.
 */
package app.map.style;

import android.text.TextUtils;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.LayerPosition;
import com.mapbox.maps.Style;

import java.util.HashMap;

public final class StyleLayerLoader implements Style.OnStyleLoaded {
    public final LayerConfig layerConfig;

    public StyleLayerLoader(LayerConfig layerConfig) {
        this.layerConfig = layerConfig;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        final LayerConfig config = layerConfig;
        String sourceId = config.sourceId;
        String beforeId = config.beforeLayerId;
        HashMap<String, Value> layerProperties = config.layerProperties;
        Value idVal = layerProperties.get("id");
        // Without an id entry the style is left untouched, since the layer to replace cannot be
        // identified.
        if (idVal == null) return;
        String layerId = idVal.toString();

        // If defined layer exists on the map remove it
        if (style.styleLayerExists(layerId))
            style.removeStyleLayer(layerId);

        // Remove source
        if (style.styleSourceExists(sourceId))
            style.removeStyleSource(sourceId);

        // Add source
        Value source = Value.valueOf(config.sourceProperties);
        style.addStyleSource(sourceId, source);
        // Positioning is used only when beforeId is non-empty and already present in the style;
        // otherwise the layer is added with no position.
        if (!TextUtils.isEmpty(beforeId) && style.styleLayerExists(beforeId)) {
            Value layerPropertiesValue = Value.valueOf(layerProperties);
            // With placeAbove set, beforeId goes in the LayerPosition above slot; otherwise it
            // goes in the below slot.
            if (config.placeAbove)
                style.addStyleLayer(layerPropertiesValue, new LayerPosition(beforeId, null, null));
            else
                style.addStyleLayer(layerPropertiesValue, new LayerPosition(null, beforeId, null));
        } else {
            style.addStyleLayer(Value.valueOf(layerProperties), null);
        }
    }
}
