// Stand-in for the gestures plug-in interface of the shrunk Mapbox SDK
// (com.mapbox.maps.plugin.gestures.GesturesPlugin).
package com.mapbox.maps.plugin.gestures;

public interface c_2 {
}
