// Stand-in for com.mapbox.maps.plugin.PuckBearing of the Mapbox SDK: whether the puck points to
// the device's heading or to its course.
package com.mapbox.maps.plugin;

public enum PuckBearing {
    HEADING, COURSE
}
