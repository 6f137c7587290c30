/*
 * Callable that converts the stored Garmin device into a GarminUnitRequest at call time and sends
 * it through the client's dataSource updateGarminUnit, returning that call's result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.etracks.GarminDevice;

import trackers.GarminUnitRequest;

import java.util.concurrent.Callable;

public final class GarminDeviceCall implements Callable {

    public final HuntingApiClient service;
    public final GarminDevice device;

    public GarminDeviceCall(HuntingApiClient service, GarminDevice device) {
        this.service = service;
        this.device = device;
    }

    @Override
    public Object call() {
        GarminUnitRequest su = GarminUnitRequest.from(device);
        return service.dataSource.updateGarminUnit(su);
    }
}
