/*
 * Immutable: deviceId is fixed at construction, so each event names exactly one tracker to turn
 * off.
 */
package app.dialogs2;

/**
 * The user confirmed with the password that the tracker with this device id is turned off;
 * HuntingMapFragment sends the shutdown.
 */
public final class ShutdownTrackerEvent {
    public final String deviceId;

    public ShutdownTrackerEvent(String deviceId) {
        this.deviceId = deviceId;
    }
}
