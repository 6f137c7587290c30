/*
 * Base for layers whose GeoJSON features subclasses build in createFeatures. loadFeatures hands a
 * FeatureCollection to a FeatureSourceUpdater, which applies it once the style is available. clear
 * replaces the base hiding with an empty collection, so the source stays in the style but draws
 * nothing.
 */
package app.map.layers;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer drawn from a GeoJSON source whose features are built by createFeatures (off the main
 * thread, see FeaturesLoader) and pushed to the source with loadFeatures.
 */
public abstract class FeatureLayer extends BaseMapLayer {

    public FeatureLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    public abstract List createFeatures();

    /**
     * Replaces the source's features once the style is loaded. Nothing happens while the source
     * is not in the style.
     */
    public final void loadFeatures(FeatureCollection featureCollection) {
        // getStyle with a callback defers the update until the style is loaded.
        mapboxMap.getStyle(new FeatureSourceUpdater(sourceId, featureCollection));
    }

    @Override
    public void clear() {
        // Unlike BaseMapLayer.clear, the layer keeps its visibility and its source is emptied.
        loadFeatures(FeatureCollection.fromFeatures(new ArrayList()));
    }
}
