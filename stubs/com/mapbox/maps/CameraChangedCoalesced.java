// Stand-in for com.mapbox.maps.CameraChangedCoalesced of the Mapbox SDK: the camera after one or
// more changes.
package com.mapbox.maps;

public final class CameraChangedCoalesced {
    private final CameraState cameraState;
    private final long timestamp;

    public CameraChangedCoalesced(CameraState cameraState, long timestamp) {
        this.cameraState = cameraState;
        this.timestamp = timestamp;
    }

    public CameraState getCameraState() {
        return cameraState;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
