/*
 * Receives a list of map layers and updates each one as a TeamWmsSource. Each is stored in the
 * fragment's overlayLayers by layer id, replacing any entry with the same id. Overlay visibility
 * is then applied once the style is available.
 */
package app.hunting.map;

import app.map.layers.BaseMapLayer;
import app.map.layers.MapLayer;
import app.map.layers.TeamWmsSource;
import com.application.hunting.map.MapType;
import com.application.hunting.AppPreferences;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import java.util.List;

public final class ToggleLayersListener extends s_2 {

    public final HuntingMapFragment fragment;

    public ToggleLayersListener(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(Object o) {
        List<MapLayer> layers = (List<MapLayer>) o;
        for (MapLayer item : layers) {
            // Every item must be a TeamWmsSource, or the cast throws.
            TeamWmsSource layer = (TeamWmsSource) item;
            layer.updateLayer();
            fragment.overlayLayers.put(((BaseMapLayer) item).layerId, layer);
        }
        // Visibility is decided once for the whole batch from the stored map type.
        boolean forceHide = AppPreferences.getMapType() == MapType.OWN;
        fragment.mapView.getMapboxMap().getStyle(new StyleLayerVisibilityListener(fragment, forceHide));
    }
}
