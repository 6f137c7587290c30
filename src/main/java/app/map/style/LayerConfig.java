/*
 * Bundles what is needed to place one map layer: its property map, its source id and source
 * properties, and an optional reference layer with an above or below choice. install hands this
 * config to a StyleLayerLoader, which applies it once the map supplies its style.
 */
package app.map.style;

import com.mapbox.maps.MapboxMap;

import java.util.HashMap;

public final class LayerConfig {
    public final HashMap layerProperties;
    public final HashMap sourceProperties;
    public final String sourceId;
    public final String beforeLayerId;
    public final boolean placeAbove;

    public LayerConfig(String sourceId, HashMap layerProperties, HashMap sourceProperties, String beforeLayerId, boolean placeAbove) {
        this.sourceId = sourceId;
        this.layerProperties = layerProperties;
        this.sourceProperties = sourceProperties;
        this.beforeLayerId = beforeLayerId;
        this.placeAbove = placeAbove;
    }

    public final void install(MapboxMap map) {
        map.getStyle(new StyleLayerLoader(this));
    }
}
