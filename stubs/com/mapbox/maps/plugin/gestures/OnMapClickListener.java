// Stand-in for com.mapbox.maps.plugin.gestures.OnMapClickListener of the Mapbox SDK: told of a tap
// on the map at a geographic point; true when the tap was handled.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

public interface OnMapClickListener {
    boolean onMapClick(Point point);
}
