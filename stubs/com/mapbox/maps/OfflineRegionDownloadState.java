// Stand-in for com.mapbox.maps.OfflineRegionDownloadState of the Mapbox SDK.
package com.mapbox.maps;

public enum OfflineRegionDownloadState {
    INACTIVE, ACTIVE
}
