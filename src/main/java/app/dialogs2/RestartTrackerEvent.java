/*
 * Immutable: deviceId is fixed at construction, so each event names exactly one tracker.
 */
package app.dialogs2;

/**
 * The user confirmed restarting the tracker with this device id; HuntingMapFragment sends the
 * restart.
 */
public final class RestartTrackerEvent {
    public final String deviceId;

    public RestartTrackerEvent(String deviceId) {
        this.deviceId = deviceId;
    }
}
