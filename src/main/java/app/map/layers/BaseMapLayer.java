/*
 * Common base that holds the map, the source and layer ids, and a mutable LayerStyle. Subclasses
 * adjust the style in their constructors before the layer is installed. By default a layer has no
 * marker lookup, and clear only hides the layer.
 */
package app.map.layers;

import com.mapbox.maps.MapboxMap;

import app.map.markers2.MapMarkerItem;
import map.MapHelper;

/**
 * One source and one style layer on the map, with the style they are installed with.
 */
public abstract class BaseMapLayer implements MapLayer {
    public final MapboxMap mapboxMap;
    public final String sourceId;
    public final String layerId;
    /**
     * One style object per layer, created here. getLayerStyle returns this same instance, so
     * changes made through it persist.
     */
    public final LayerStyle layerStyle = new LayerStyle();

    public BaseMapLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        this.mapboxMap = mapboxMap;
        this.sourceId = sourceId;
        this.layerId = layerId;
    }

    public final LayerStyle getLayerStyle() {
        return layerStyle;
    }

    /**
     * Only marker layers hold marker items; every other layer draws plain features.
     */
    @Override
    public MapMarkerItem getMarkerById(String id) {
        return null;
    }

    /**
     * Raster layers are taken off the style as a whole by the map fragment, so there is nothing
     * to empty here: the layer is only hidden.
     */
    @Override
    public void clear() {
        // The layer stays in the style and is only switched to not visible.
        MapHelper.setLayerVisibility(mapboxMap.getStyle(), layerId, false);
    }
}
