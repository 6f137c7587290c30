// Stand-in for com.mapbox.maps.OfflineRegionErrorType of the Mapbox SDK. The offline region
// manager's error messages are these names.
package com.mapbox.maps;

public enum OfflineRegionErrorType {
    SUCCESS, NOT_FOUND, SERVER, CONNECTION, RATE_LIMIT, DISK_FULL, TILE_COUNT_LIMIT_EXCEEDED, OTHER
}
