/*
 * A style-loaded callback that applies a prepared map of properties, one setStyleLayerProperty
 * call per entry, to the layer found by its layerId.
 */
package app.map.layers;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.Style;

import java.util.Map;

/**
 * Sets each given property on the layer, leaving its source as it is. Nothing happens while the
 * layer is not in the style.
 */
public final class LayerPropertiesUpdater implements Style.OnStyleLoaded {
    public final BaseMapLayer layer;
    public final Map properties;

    public LayerPropertiesUpdater(BaseMapLayer layer, Map properties) {
        this.layer = layer;
        this.properties = properties;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        if (!style.styleLayerExists(layer.layerId)) {
            return;
        }
        for (Object entry : properties.entrySet()) {
            Map.Entry property = (Map.Entry) entry;
            // Keys must be String property names and values bindgen Value objects; any other type
            // throws ClassCastException here. Entries are applied in the map's iteration order.
            style.setStyleLayerProperty(layer.layerId, (String) property.getKey(), (Value) property.getValue());
        }
    }
}
