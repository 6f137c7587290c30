/*
 * Reply that holds one device number, read through its getter; nothing in this class sets it.
 */
package trackers;

/**
 * The answer to mtrackers/device-number-by-device-id/{id}: the SIM number of the device.
 */
public class DeviceNumberResponse {

    private String deviceNumber;

    public String getDeviceNumber() {
        return deviceNumber;
    }
}
