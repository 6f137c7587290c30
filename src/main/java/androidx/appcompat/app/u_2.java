/*
 * Marker click listener that holds its StandMarkersLayer and an int kind fixed at construction.
 * onFeatureClick forwards each non-null clicked item to that layer's showInfoWindow with the value
 * 55f.
 */
package androidx.appcompat.app;

import app.map.layers.StandMarkersLayer;
import app.map.markers2.MapMarkerItem;
import app.map.markers2.MarkerSource;

/**
 * Own code the shrinker moved into this package: the marker click listener of the stand layer
 * (kind 2). A tapped stand opens its info window, at the z-index the other marker layers use.
 */
public final class u_2 implements MarkerSource {
    public final StandMarkersLayer layer;
    public final int kind;

    public u_2(StandMarkersLayer layer, int kind) {
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public void onFeatureClick(MapMarkerItem item) {
        // Clicks without an item are ignored.
        if (item != null) {
            layer.showInfoWindow(item, 55f);
        }
    }
}
