// Stand-in for com.mapbox.maps.OfflineRegionCallback of the Mapbox SDK: the stored regions, or an
// error message.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

import java.util.List;

public interface OfflineRegionCallback {
    void run(Expected<String, List<OfflineRegion>> regions);
}
