// Stand-in for com.mapbox.maps.OfflineRegionCreateCallback of the Mapbox SDK: the new region, or
// an error message.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

public interface OfflineRegionCreateCallback {
    void run(Expected<String, OfflineRegion> region);
}
