/*
 * Function that, ignoring its Void input, takes the Garmin device repository from the client's
 * database and passes the repository's database together with a SaveGarminDeviceTransaction for
 * the stored device to androidx.room.n0_2.a, returning that result.
 */
package com.application.hunting.network.retrofit2;

import app.data.GarminDeviceRepository;
import app.data.SaveGarminDeviceTransaction;

import com.application.hunting.network.model.etracks.GarminDevice;

import java.util.function.Function;

public final class GarminDeviceFunction implements Function<Void, Object> {

    public final GarminDevice device;

    public final HuntingApiClient service;

    public GarminDeviceFunction(HuntingApiClient service, GarminDevice device) {
        this.service = service;
        this.device = device;
    }

    @Override
    public Object apply(Void aVoid) {
        GarminDeviceRepository repository = HuntingApiClient.getDatabase().getGarminDeviceDao();
        return androidx.room.n0_2.a(repository.database, new SaveGarminDeviceTransaction(repository, device));
    }
}
