// Stand-in for com.mapbox.maps.MapIdleCallback of the Mapbox SDK.
package com.mapbox.maps;

public interface MapIdleCallback {
    void run(MapIdle mapIdle);
}
