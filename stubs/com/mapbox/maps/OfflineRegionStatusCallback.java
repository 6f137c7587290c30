// Stand-in for com.mapbox.maps.OfflineRegionStatusCallback of the Mapbox SDK.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

public interface OfflineRegionStatusCallback {
    void run(Expected<String, OfflineRegionStatus> status);
}
