/*
 * Forwards a tapped hunt-report marker item to HuntReportLayer.showInfoWindow, with 55f as the
 * second argument.
 */
package app.map.layers;

import app.map.markers2.MapMarkerItem;
import app.map.markers2.MarkerSource;

public final class HuntReportClickHandler implements MarkerSource {
    public final HuntReportLayer layer;

    public HuntReportClickHandler(HuntReportLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onFeatureClick(MapMarkerItem item) {
        // Clicks without an item are ignored.
        if (item != null) {
            // Only non-null items open a window; a null item leaves the map unchanged.
            layer.showInfoWindow(item, 55f);
        }
    }
}
