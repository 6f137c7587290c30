/*
 * A thinner dog-track layer. It builds the same track features, with layer order 6 instead of 2
 * and line width 0.2 instead of 1.
 */
package app.map.layers;

import com.mapbox.maps.MapboxMap;

public final class DogTrackDetailLayer extends DogTrackLayer {

    public DogTrackDetailLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    @Override
    public final int getLayerOrder() {
        return 6;
    }

    @Override
    public final float getLineWidth() {
        return 0.2f;
    }



}
