/*
 * Request body that pairs a device id with a track colour string; both are fixed at construction
 * and have no getters.
 */
package trackers;

/**
 * Body of mtrackers/set-track-color: the colour a tracker's track is drawn in.
 */
public class TrackerColorRequest {

    private final String deviceId;
    private final String trackColor;

    public TrackerColorRequest(String deviceId, String trackColor) {
        this.deviceId = deviceId;
        this.trackColor = trackColor;
    }
}
