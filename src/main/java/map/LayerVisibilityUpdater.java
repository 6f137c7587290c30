/*
 * Applies per-layer visibility once the style is ready, as built by StyleLoadListener from the
 * saved map type and the current team's country. Names that the style lacks are skipped, the
 * location layers and road_satellite are left as they are, and any name not listed falls to the
 * EMAP rule.
 */
package map;

import com.application.hunting.map.MapType;
import com.application.hunting.map.enums.Country;
import com.mapbox.maps.Style;

import java.util.List;

/**
 * Layer visibility updater
 *
 * Iterates through a list of layer names and sets their visibility.
 *
 * Logic: for each layer that exists in the map style, checks the map type and the country.
 */
public final class LayerVisibilityUpdater implements Style.OnStyleLoaded {

    /**
     * Each name is handled on its own; a repeated name is just set twice.
     */
    public final List<String> layerNames;
    public final MapType mapType;
    /**
     * May be null when there is no current team; the country checks call equals on the constant's
     * code, so null just hides every country terrain layer.
     */
    public final String countryIsoCode;

    public LayerVisibilityUpdater(List<String> layerNames, MapType mapType, String countryIsoCode) {
        this.layerNames = layerNames;
        this.mapType = mapType;
        this.countryIsoCode = countryIsoCode;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        for (String layerName : layerNames) {
            // Checked first, so MapHelper is only called for layers present in this style.
            if (!style.styleLayerExists(layerName)) {
                continue;
            }

            boolean isVisible;
            switch (layerName) {

                case "mapbox-location-shadow-layer":
                case "mapbox-location-bearing-layer":
                case "mapbox-location-background-layer":
                case "mapbox-location-foreground-layer":
                case "mapbox-location-accuracy-layer":
                case "road_satellite":
                    // Left untouched
                    break;

                case "BASE_LAYER":
                    // Always visible
                    MapHelper.setLayerVisibility(style, layerName, true);
                    break;

                case "realestate_text":
                case "realestate":
                    // Always hidden
                    MapHelper.setLayerVisibility(style, layerName, false);
                    break;

                case "only_road":
                    isVisible = mapType == MapType.ROAD;
                    MapHelper.setLayerVisibility(style, layerName, isVisible);
                    break;

                case "only_satellite":
                    // OWN shares this layer with SATELLITE, so with mapType OWN only_satellite
                    // shows and only_road hides.
                    isVisible = mapType == MapType.SATELLITE || mapType == MapType.OWN;
                    MapHelper.setLayerVisibility(style, layerName, isVisible);
                    break;

                case "satellite":
                    // This layer shows for EMAP, not for SATELLITE, whose own layer is
                    // only_satellite.
                    isVisible = mapType == MapType.EMAP;
                    MapHelper.setLayerVisibility(style, layerName, isVisible);
                    break;

                case "terrain":
                    isVisible = mapType == MapType.TERRAIN;
                    MapHelper.setLayerVisibility(style, layerName, isVisible);
                    break;

                case "terrain_no":
                case "terrain_no_pb":
                    // Both parts must hold: TERRAIN with the Finnish code hides these and shows
                    // the terrain_fi layers instead.
                    MapHelper.setLayerVisibility(style, layerName, mapType == MapType.TERRAIN && Country.NORWAY.getIsoCode().equals(countryIsoCode));
                    break;

                case "terrain_fi_pb_line":
                case "terrain_fi_pb_label":
                case "terrain_fi_010k":
                case "terrain_fi_050k":
                case "terrain_fi_100k":
                case "terrain_fi_250k":
                case "terrain_fi_500k":
                case "terrain_fi_1m":
                case "terrain_fi_2m":
                case "terrain_fi_4m":
                case "terrain_fi_8m":
                    isVisible = mapType == MapType.TERRAIN && Country.FINLAND.getIsoCode().equals(countryIsoCode);
                    MapHelper.setLayerVisibility(style, layerName, isVisible);
                    break;

                case "terrain_sw":
                    MapHelper.setLayerVisibility(style, layerName, mapType == MapType.TERRAIN && Country.SWEDEN.getIsoCode().equals(countryIsoCode));
                    break;

                // Unlisted layers show only for EMAP, so a layer added to the style without a case
                // here is hidden in every other map type.
                default:
                    isVisible = mapType == MapType.EMAP;
                    MapHelper.setLayerVisibility(style, layerName, isVisible);
            }
        }
    }
}
