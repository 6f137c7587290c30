/*
 * The two calls every marker layer offers to the fragment that holds it.
 */
package app.map.layers;

import app.map.markers2.MapMarkerItem;

/**
 * A layer the map fragment keeps by layer id: it can be emptied and asked for one of its markers.
 */
public interface MapLayer {
    void clear();

    MapMarkerItem getMarkerById(String id);
}
