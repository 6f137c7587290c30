// Stand-in for com.mapbox.maps.CameraChangedCoalescedCallback of the Mapbox SDK.
package com.mapbox.maps;

public interface CameraChangedCoalescedCallback {
    void run(CameraChangedCoalesced cameraChanged);
}
