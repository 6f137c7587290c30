// Stand-in for com.mapbox.maps.OfflineRegionError of the Mapbox SDK: why a download failed.
package com.mapbox.maps;

public final class OfflineRegionError {
    private final OfflineRegionErrorType type;
    private final String message;
    private final boolean isFatal;

    public OfflineRegionError(OfflineRegionErrorType type, String message, boolean isFatal) {
        this.type = type;
        this.message = message;
        this.isFatal = isFatal;
    }

    public OfflineRegionErrorType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public boolean getIsFatal() {
        return isFatal;
    }
}
