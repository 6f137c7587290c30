// Stand-in for the gestures plug-in of the shrunk Mapbox SDK
// (com.mapbox.maps.plugin.gestures.GesturesPluginImpl): e0 holds its settings, w the objects that
// listen to the map's gestures. The stand-in map gets no touch input.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class o_2 implements c_2 {
    public GesturesSettings e0 = new GesturesSettings();
    public final Set<Object> w = new CopyOnWriteArraySet<>();
}
