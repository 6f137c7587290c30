package app.hunting.map;

import app.map.layers.BaseMapLayer;
import app.map.layers.BoundaryLayer;
import app.map.layers.MapLayer;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import java.util.List;

public final class ExtraLayersListener extends s_2 {
    public final HuntingMapFragment fragment;

    public ExtraLayersListener(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(Object o) {
        // Every item must be a BoundaryLayer. Each one is updated and stored by layer id,
        // replacing any with the same id.
        List<MapLayer> boundaries = (List<MapLayer>) o;
        for (MapLayer item : boundaries) {
            BoundaryLayer layer = (BoundaryLayer) item;
            layer.updateLayer();
            fragment.propertyBoundaryLayers.put(((BaseMapLayer) item).layerId, item);
        }
        // The boundaries are refreshed once, after the whole list.
        fragment.updatePropertyBoundaries();
    }
}
