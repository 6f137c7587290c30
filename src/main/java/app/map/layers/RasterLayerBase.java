/*
 * Raster layer base that seeds defaults into the shared LayerStyle when built. In updateLayer it
 * turns that style into raster paint properties plus id, source and type. It then installs them
 * through LayerConfig with the subclass's source properties and the style's layer name and
 * visibility.
 */
package app.map.layers;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import java.util.HashMap;

import app.map.style.LayerConfig;

public abstract class RasterLayerBase extends BaseMapLayer {

    public RasterLayerBase(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
        // Defaults as read by buildRasterProperties: raster opacity 1, hue rotation, contrast,
        // minimum brightness and saturation 0, and minzoom 0.
        LayerStyle style = getLayerStyle();
        style.opacity = 0f;
        style.symbolSortKey = 512;
        style.iconRotate = 1f;
        style.textSize = 0f;
        style.iconOpacity = 0f;
        style.textOpacity = 0f;
        style.textRotate = 0f;
    }

    public final void updateLayer() {
        LayerStyle style = getLayerStyle();
        HashMap layerProperties = buildRasterProperties(style);
        layerProperties.put("id", Value.valueOf(layerId));
        layerProperties.put("source", Value.valueOf(sourceId));
        layerProperties.put("type", Value.valueOf("raster"));
        HashMap sourceProperties = getLayerProperties();
        new LayerConfig(sourceId, layerProperties, sourceProperties, style.layerName, style.visible).install(mapboxMap);
    }

    public static HashMap buildRasterProperties(LayerStyle style) {
        HashMap data = new HashMap();
        // Style fields are reused for raster keys: iconRotate feeds raster-opacity, textSize hue
        // rotation, iconOpacity contrast, textOpacity minimum brightness, textRotate saturation
        // and opacity minzoom.
        data.put("raster-opacity", Value.valueOf(style.iconRotate.floatValue()));
        data.put("raster-hue-rotate", Value.valueOf(style.textSize.floatValue()));
        data.put("raster-contrast", Value.valueOf(style.iconOpacity.floatValue()));
        data.put("raster-brightness-min", Value.valueOf(style.textOpacity.floatValue()));
        data.put("raster-saturation", Value.valueOf(style.textRotate.floatValue()));
        data.put("minzoom", Value.valueOf(style.opacity.floatValue()));
        return data;
    }

    public abstract HashMap getLayerProperties();
}
