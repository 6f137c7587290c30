/*
 * A style-loaded callback that replaces one GeoJSON source's data with the features it was created
 * with. It does nothing when the source is not in the style or the collection's feature list is
 * null.
 */
package app.map.layers;

import androidx.annotation.NonNull;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.GeoJSONSourceData;
import com.mapbox.maps.Style;

/**
 * Sets the features of one GeoJSON source of the style.
 */
public final class FeatureSourceUpdater implements Style.OnStyleLoaded {
    public final String sourceId;
    public final FeatureCollection featureCollection;

    public FeatureSourceUpdater(String sourceId, FeatureCollection featureCollection) {
        this.sourceId = sourceId;
        this.featureCollection = featureCollection;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        if (style.styleSourceExists(sourceId) && featureCollection.features() != null) {
            // The source id also serves as the data id of this update.
            style.setStyleGeoJSONSourceData(sourceId, sourceId, new GeoJSONSourceData(featureCollection.features()));
        }
    }
}
