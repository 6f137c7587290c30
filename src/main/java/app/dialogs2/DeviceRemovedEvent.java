package app.dialogs2;

/**
 * The tracker with this device id was removed from its dog.
 */
public final class DeviceRemovedEvent {
    public final String deviceId;

    public DeviceRemovedEvent(String deviceId) {
        this.deviceId = deviceId;
    }
}
