/*
 * Opens the user position layer's info window for a clicked marker.
 */
package app.map.layers;

import app.map.markers2.MapMarkerItem;
import app.map.markers2.MarkerSource;

public final class LayerClickListener implements MarkerSource {
    public final UserPositionLayer layer;

    public LayerClickListener(UserPositionLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onFeatureClick(MapMarkerItem user) {
        // A click that delivers no marker is ignored.
        if (user != null) {
            layer.showInfoWindow(user, 55f);
        }
    }


}
