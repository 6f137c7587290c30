package app.hunting.map;

import app.map.layers.BaseMapLayer;
import app.map.layers.MapLayer;
import app.map.layers.OrtoLayer;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import java.util.List;

public final class MarkerLayersListener extends s_2 {
    public final HuntingMapFragment fragment;

    public MarkerLayersListener(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(Object o) {
        List<MapLayer> layers = (List<MapLayer>) o;
        for (MapLayer item : layers) {
            // Every item must be an OrtoLayer. Each one is updated and stored in ortoLayers
            // by layer id.
            OrtoLayer layer = (OrtoLayer) item;
            layer.updateLayer();
            fragment.ortoLayers.put(((BaseMapLayer) item).layerId, layer);
        }
        // Applied once, after the loop.
        fragment.updateOrtoLayers();
    }
}
