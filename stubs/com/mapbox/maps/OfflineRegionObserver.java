// Stand-in for com.mapbox.maps.OfflineRegionObserver of the Mapbox SDK: hears of a region's
// download progress and errors.
package com.mapbox.maps;

public interface OfflineRegionObserver {
    void statusChanged(OfflineRegionStatus status);

    void responseError(OfflineRegionError error);

    void mapboxTileCountLimitExceeded(long limit);
}
