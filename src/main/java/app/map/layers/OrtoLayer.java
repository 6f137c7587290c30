/*
 * Describes the raster source for aerial photo tiles of one border. build sets the style the layer
 * is installed with. getLayerProperties returns the source properties: a WMS GetMap URL template
 * made from the map config's property-boundaries cache URL and the border id, and a tile size read
 * back from the style.
 */
package app.map.layers;

import com.application.hunting.dao.EHBorder;
import com.application.hunting.network.model.map.MapConfig;
import com.application.hunting.network.model.map.MapRepository;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import java.util.Collections;
import java.util.HashMap;

import map.MapConstants;

/**
 * Aerial photo (orto) raster tiles of one border, served per border by the map cache. border must
 * be set before build and getLayerProperties run.
 */
public final class OrtoLayer extends RasterLayerBase {
    public EHBorder border;

    public OrtoLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    /**
     * Sets the style the layer is (re)installed with: below BASE_1_LAYER, under the property
     * boundaries, fully opaque.
     */
    public final void build() {
        LayerStyle style = getLayerStyle();
        style.layerName = "BASE_1_LAYER";
        style.visible = false;
        style.opacity = MapConstants.TEXT_SIZE;
        // getLayerProperties reads this as tileSize; without a build call the int field is 0.
        style.symbolSortKey = 256;
        style.iconRotate = MapConstants.DEFAULT_OPACITY;
    }

    @Override
    public final HashMap getLayerProperties() {
        // The config is loaded anew on every call, so a changed cache URL applies the next time
        // the source is built.
        final MapConfig config = MapRepository.loadMapConfig();
        // Without a config the endpoint is empty.
        final String endPoint = config != null ? config.getPropertyBoundariesCacheUrl() : "";
        // %s is filled with the border id and the two %d with width and height 256;
        // {bbox-epsg-3857} is left as is for the map to fill per tile.
        Value tiles = Value.valueOf(String.format(endPoint
                + "/ORTO_%s?service=WMS&version=1.3&request=GetMap&layers=orto&styles=&width=%d&height=%d"
                + "&tiled=true&srs=EPSG:3857&format=image/jpeg&bbox={bbox-epsg-3857}",
                border.getId(), 256, 256));
        HashMap<String, Value> properties = new HashMap<>();
        properties.put("id", Value.valueOf(sourceId));
        properties.put("type", Value.valueOf("raster"));
        // tiles is a one-element list holding this single URL template.
        properties.put("tiles", Value.valueOf(Collections.singletonList(tiles)));
        properties.put("tileSize", Value.valueOf(getLayerStyle().symbolSortKey));
        return properties;
    }
}
