/*
 * Callable that, when run, asks the client's dataSource for the list of Garmin device models and
 * returns that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class GarminDeviceModelsCall implements Callable {

    public final HuntingApiClient service;

    public GarminDeviceModelsCall(HuntingApiClient service) {
        this.service = service;
    }

    @Override
    public Object call() {
        return service.dataSource.listGarminDeviceModels();
    }
}
