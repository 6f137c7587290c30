/*
 * Receives a FeatureCollection through c and hands it to a FeatureLayer's loadFeatures; unlike the
 * info-window callbacks, it notifies no listener.
 */
package app.hunting.map;

import app.map.layers.FeatureLayer;
import com.mapbox.geojson.FeatureCollection;

public final class FeatureCollectionConsumer extends com.mapbox.maps.plugin.locationcomponent.s_2 {

    public final FeatureLayer target;

    public FeatureCollectionConsumer(FeatureLayer featureLayer) {
        this.target = featureLayer;
    }

    @Override
    public final void c(Object obj) {
        // The Object must be a FeatureCollection, or the cast throws.
        FeatureCollection featureCollection = (FeatureCollection) obj;
        this.target.loadFeatures(featureCollection);
    }
}
