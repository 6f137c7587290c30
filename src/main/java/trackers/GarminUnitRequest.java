/*
 * Request body filled from a GarminDevice by from() with only the id, name and keep-open flag, not
 * the number or model; the id is a boxed Long and may be null.
 */
package trackers;

import com.application.hunting.network.model.etracks.GarminDevice;

/**
 * Body of PUT mgarmin/garmin-units: the editable fields of a stored Garmin unit.
 */
public class GarminUnitRequest {

    private Long id;
    private String name;
    private boolean keepConnectionOpen;

    public static GarminUnitRequest from(GarminDevice device) {
        GarminUnitRequest request = new GarminUnitRequest();
        request.id = device.getId();
        request.name = device.getName();
        request.keepConnectionOpen = device.isKeepConnectionOpen();
        return request;
    }
}
