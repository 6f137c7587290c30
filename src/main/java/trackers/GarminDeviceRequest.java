/*
 * Request body that only from() fills, by copying the number, model, name and keep-open flag of a
 * GarminDevice; the class has no setters.
 */
package trackers;

import com.application.hunting.network.model.etracks.GarminDevice;

/**
 * Body of POST mgarmin/garmin-units: a new Garmin unit as the form fills it.
 */
public class GarminDeviceRequest {

    private long deviceNumber;
    private String deviceModel;
    private String name;
    private boolean keepConnectionOpen;

    public static GarminDeviceRequest from(GarminDevice device) {
        GarminDeviceRequest request = new GarminDeviceRequest();
        // Unlike GarminUnitRequest, this body also carries the device number and model.
        request.deviceNumber = device.getDeviceNumber();
        request.deviceModel = device.getDeviceModel();
        request.name = device.getName();
        request.keepConnectionOpen = device.isKeepConnectionOpen();
        return request;
    }
}
