/*
 * Describes a raster source that fetches tiles for one team map layer from a WMS endpoint.
 * getLayerProperties builds a GetMap tile URL from the cache URL in the loaded map config, the
 * team id and the layer's name. It returns it with the source id, the raster type and the tile
 * size, in the property map format the map style expects.
 */
package app.map.layers;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHMapLayer;
import com.application.hunting.network.model.map.MapConfig;
import com.application.hunting.network.model.map.MapRepository;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import java.util.Collections;
import java.util.HashMap;

public final class TeamWmsSource extends RasterLayerBase {
    /**
     * Must be set before getLayerProperties runs, because its name goes into the tile URL.
     */
    public EHMapLayer layer;

    public TeamWmsSource(MapboxMap mapboxMap, String rasterSourceId, String rasterLayerId) {
        super(mapboxMap, rasterSourceId, rasterLayerId);
    }

    @Override
    public final HashMap getLayerProperties() {
        final String teamId = String.valueOf(AppPreferences.getTeamId());
        new MapRepository();
        final MapConfig config = MapRepository.loadMapConfig();
        // With no config, the endpoint is empty and the URL starts at the path.
        final String endPoint = config != null ? config.getPropertyBoundariesCacheUrl() : "";
        // The team id fills both TEAM_%s slots and the layer name fills the last %s. Tiles are 256
        // by 256 pixels. {bbox-epsg-3857} stays in place, and the map fills it in with each tile's
        // Web Mercator bounds.
        Value tiles = Value.valueOf(String.format(androidx.concurrent.futures.a_2.a(endPoint,
                "/TEAM_%s?service=WMS&version=1.3&request=GetMap"
                + "&layers=TEAM_%s:%s&styles=&width=%d&height=%d"
            + "&tiled=true&srs=EPSG:3857&format=image/vnd.jpeg-png&transparent=true&bbox={bbox-epsg-3857}"),
                teamId, teamId,  layer.getName(), 256, 256));
        HashMap<String, Value> properties = new HashMap<>();
        properties.put("id", Value.valueOf(sourceId));
        properties.put("type", Value.valueOf("raster"));
        // The tiles property is a list that holds one URL template.
        properties.put("tiles", Value.valueOf(Collections.singletonList(tiles)));
        properties.put("tileSize", Value.valueOf(getLayerStyle().symbolSortKey));
        return properties;
    }

}
