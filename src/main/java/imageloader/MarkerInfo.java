/*
 * Holds one map marker with its position and bubble layout, plus an optional title, selection
 * flag, visibility and z-index.
 */
package imageloader;

import com.application.hunting.ui.bubble.BubbleLayout;
import com.mapbox.geojson.Point;

import app.map.markers2.MapMarkerItem;

public final class MarkerInfo {
    public final BubbleLayout bubbleLayout;
    public final MapMarkerItem marker;
    public Point position;
    public Boolean selected;
    public String title;
    public Boolean visible;
    public Float zIndex;

    public MarkerInfo(MapMarkerItem mapMarkerItem, Point point, BubbleLayout bubbleLayout) {
        // Only the marker and the point are checked; the bubble layout may be null, and a null in
        // the checked pair throws IllegalArgumentException.
        if (mapMarkerItem != null && point != null) {
            this.marker = mapMarkerItem;
            this.position = point;
            this.bubbleLayout = bubbleLayout;
        } else {
            throw new IllegalArgumentException("Arguments 'marker', 'latLng' and 'view' cannot be null");
        }
    }
}
