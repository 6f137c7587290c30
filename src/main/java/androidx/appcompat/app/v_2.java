/*
 * Marker click listener for one TeamSymbolLayer: onFeatureClick forwards each non-null clicked
 * item to the layer's showInfoWindow with the fixed value 55f, the same call u_2 makes for its
 * layer.
 */
package androidx.appcompat.app;

import app.map.layers.TeamSymbolLayer;
import app.map.markers2.MapMarkerItem;
import app.map.markers2.MarkerSource;

/**
 * Own code the shrinker moved into this package: the marker click listener of the team symbol
 * layer. A tapped symbol opens its info window, at the z-index the other marker layers use.
 */
public final class v_2 implements MarkerSource {
    public final TeamSymbolLayer layer;

    public v_2(TeamSymbolLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onFeatureClick(MapMarkerItem item) {
        // Clicks without an item are ignored.
        if (item != null) {
            layer.showInfoWindow(item, 55f);
        }
    }
}
