/*
 * Pushes a FeatureCollection it receives into an info-window layer's source and then notifies an
 * optional selection listener.
 */
package app.hunting.map;

import app.map.layers.InfoWindowLayerBase;
import app.map.markers2.SelectionListener;
import com.mapbox.geojson.FeatureCollection;

public final class FeatureCollectionCallback extends com.mapbox.maps.plugin.locationcomponent.s_2 {
    public final InfoWindowLayerBase target;
    public final SelectionListener callback;

    public FeatureCollectionCallback(InfoWindowLayerBase infoWindowLayerBase, SelectionListener selectionListener) {
        this.target = infoWindowLayerBase;
        this.callback = selectionListener;
    }

    /**
     * The Object must be a FeatureCollection, or the cast throws. The source is updated before the
     * listener runs, so the listener fires after the layer holds the new features; a null listener
     * is skipped.
     */
    @Override
    public final void c(Object obj) {
        FeatureCollection featureCollection = (FeatureCollection) obj;
        this.target.updateSource(featureCollection);
        SelectionListener selectionListener = this.callback;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }
}
