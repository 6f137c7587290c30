/*
 * A style-load callback with two jobs chosen by kind, and holder and data are cast to match. Kind
 * 0 replaces a marker layer's GeoJSON source data with a feature collection. Any other kind sets
 * icon-size on a StyleHolder layer from a zoom stop map. Deferring until the style loads means the
 * source or layer exists by the time it is touched.
 */
package app.map.markers2;

import androidx.annotation.NonNull;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.GeoJSONSourceData;
import com.mapbox.maps.Style;

import app.map.layers.BaseMapLayer;
import app.map.layers.StyleHolder;
import map.MapHelper;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class StyleSourceUpdater implements Style.OnStyleLoaded {

    public final int kind;
    public final Object holder;
    public final Serializable data;

    public StyleSourceUpdater(Object holder, Serializable data, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        // kind 0 replaces the source features, any other kind updates the icon size
        switch (kind) {
            case 0: {
                MapLayerState state = (MapLayerState) holder;
                FeatureCollection featureCollection = (FeatureCollection) data;
                String sourceId = state.sourceId;
                // Does nothing when the source is not in the style or the collection has no
                // feature list, so a call before MapLayerBuilder.build has installed the source is
                // silently dropped.
                if (style.styleSourceExists(sourceId) && featureCollection.features() != null) {
                    style.setStyleGeoJSONSourceData(sourceId, state.layerId, new GeoJSONSourceData(featureCollection.features()));
                }
                break;
            }
            default: {
                // For this kind, holder must be a StyleHolder and data a LinkedHashMap of zoom
                // stops, or the casts throw.
                BaseMapLayer layer = (StyleHolder) this.holder;
                final LinkedHashMap iconSizes = (LinkedHashMap) this.data;
                style.setStyleLayerProperty(layer.layerId, "icon-size", MapHelper.zoomInterpolate(iconSizes));
            }
        }
    }

}
