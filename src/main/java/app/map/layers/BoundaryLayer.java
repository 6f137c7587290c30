/*
 * Builds the properties of a raster source for one border's property boundaries. The tile URL is
 * made from the MapConfig cache endpoint, the border id, lines or labels, and the map type used as
 * the WMS style. Tiles are 256 px PNGs in EPSG:3857, and Mapbox fills {bbox-epsg-3857} for each
 * tile. border and mapType are read on every call.
 */
package app.map.layers;

import com.application.hunting.dao.EHBorder;
import com.application.hunting.map.MapType;
import com.application.hunting.network.model.map.MapConfig;
import com.application.hunting.network.model.map.MapRepository;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

/**
 * Property boundary raster tiles of one border for one map type: the boundary lines ("granser"),
 * or with isText their labels ("text"). The map fragment shows only the ones matching the current
 * map type. border and mapType must be set before getLayerProperties runs.
 */
public final class BoundaryLayer extends RasterLayerBase {
    /**
     * false selects the "granser" WMS layer, true selects "text".
     */
    public boolean isText;
    public EHBorder border;
    public MapType mapType;

    public BoundaryLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    @Override
    public final HashMap getLayerProperties() {
        final MapConfig config = MapRepository.loadMapConfig();
        // Without a config the endpoint is empty.
        final String endPoint = config != null ? config.getPropertyBoundariesCacheUrl() : "";
        // The WMS style is the map type, so lines and labels match the base map under them.
        Value tiles = Value.valueOf(String.format(endPoint
                + "/BORDER_%s?service=WMS&version=1.3&request=GetMap&layers=%s&styles=%s&width=%d&height=%d"
                + "&tiled=true&srs=EPSG:3857&format=image/png&transparent=true&bbox={bbox-epsg-3857}",
                border.getId(), isText ? "text" : "granser", mapType.name().toLowerCase(Locale.ROOT), 256, 256));
        // For border 12 drawn as lines, the template becomes
        // ".../BORDER_12?...layers=granser&styles=<lower-case map type>&width=256&height=256...".
        // The map type is lower-cased with Locale.ROOT so the result does not depend on the device
        // language.
        HashMap<String, Value> properties = new HashMap<>();
        properties.put("id", Value.valueOf(sourceId));
        properties.put("type", Value.valueOf("raster"));
        // The raster source takes a list of URL templates; there is a single one here.
        properties.put("tiles", Value.valueOf(Collections.singletonList(tiles)));
        // tileSize is taken from the style's symbolSortKey, as in the other raster layers.
        properties.put("tileSize", Value.valueOf(getLayerStyle().symbolSortKey));
        return properties;
    }
}
