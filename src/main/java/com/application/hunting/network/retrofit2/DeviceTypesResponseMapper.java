/*
 * Success step for the device models request: it hands the whole received list to
 * GarminDeviceType, which then serves it as the available types.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.map.etrackers.GarminDeviceType;

import java.util.List;
import java.util.function.Consumer;

/**
 * Takes the Garmin device models the server supports (mgarmin/device-models) as the available
 * device types, with their translated names.
 */
public final class DeviceTypesResponseMapper implements Consumer<List> {

    @Override
    public final void accept(List deviceModels) {
        GarminDeviceType.setAvailableTypesFromServer(deviceModels);
    }
}
