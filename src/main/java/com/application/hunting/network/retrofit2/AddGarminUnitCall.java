/*
 * Callable that RequestExecutor runs to build the Retrofit call that registers a Garmin handheld,
 * holding the client and the device until then.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.etracks.GarminDevice;

import java.util.concurrent.Callable;

import trackers.GarminDeviceRequest;

/**
 * Defers addGarminUnit (POST mgarmin/garmin-units) for a new handheld; the request is built from
 * the device at call() time.
 */
public final class AddGarminUnitCall implements Callable {
    public final HuntingApiClient service;
    public final GarminDevice device;

    public AddGarminUnitCall(HuntingApiClient service, GarminDevice device) {
        this.service = service;
        this.device = device;
    }

    @Override
    public Object call() {
        // The request is built from the device only at this point, so changes made to the device
        // object before the call runs are sent.
        return service.dataSource.addGarminUnit(GarminDeviceRequest.from(device));
    }
}
