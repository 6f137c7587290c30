package map;

import com.application.hunting.AppPreferences;
import com.application.hunting.map.MapType;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;

import java.util.List;

/**
 * Once the expected style has loaded, sets layer visibility for the selected map type and the
 * current team's country.
 */
public final class StyleLoadListener implements Style.OnStyleLoaded {

    public final String expectedStyleUri;
    public final MapboxMap map;
    public final List<String> layerNames;

    public StyleLoadListener(String expectedStyleUri, MapboxMap map, List<String> layerNames) {
        this.expectedStyleUri = expectedStyleUri;
        this.map = map;
        this.layerNames = layerNames;
    }

    /**
     * A callback for another style URI, or with null layerNames, changes nothing. expectedStyleUri
     * must not be null.
     */
    @Override
    public final void onStyleLoaded(Style style) {
        String styleUri = style.getStyleURI();

        if (!expectedStyleUri.equals(styleUri) || layerNames == null) {
            return;
        }

        // Create Layer Visibility Updater
        MapType type = AppPreferences.getMapType();
        // Map type and team are read when the style loads, not at construction. With no current
        // team the country is null, which hides every country-specific terrain layer.
        UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();
        String countryCode = (team != null) ? team.getCountryIsoCode() : null;
        LayerVisibilityUpdater layerVisibilityUpdater = new LayerVisibilityUpdater(layerNames, type, countryCode);

        // Apply Layer Visibility Updater to map
        map.getStyle(layerVisibilityUpdater);
    }
}
