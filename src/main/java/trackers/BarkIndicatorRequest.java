/*
 * Request body that pairs a device id with a bark-indicator value; both are fixed at construction
 * and have no getters.
 */
package trackers;

/**
 * Body of mtrackers/set-bark-indicator: who sees a tracker's barks (BarksVisibility name).
 */
public class BarkIndicatorRequest {

    private final String deviceId;
    private final String barkIndicator;

    public BarkIndicatorRequest(String deviceId, String barkIndicator) {
        this.deviceId = deviceId;
        this.barkIndicator = barkIndicator;
    }
}
