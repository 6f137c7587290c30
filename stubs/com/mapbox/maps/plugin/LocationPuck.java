// Stand-in for com.mapbox.maps.plugin.LocationPuck of the Mapbox SDK: how the user's location is
// drawn.
package com.mapbox.maps.plugin;

public abstract class LocationPuck {
}
