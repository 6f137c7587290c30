/*
 * For a received device, gets the device DAO from the client's shared database, builds a
 * SaveGarminDeviceTransaction from that DAO and the device, and returns the result of the
 * androidx.room call that takes the DAO's database and that transaction.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.etracks.GarminDevice;

import app.data.GarminDeviceRepository;
import app.data.SaveGarminDeviceTransaction;

import java.util.function.Function;

public final class GarminDeviceQueryFunction implements Function<GarminDevice, Object> {

  public final HuntingApiClient client;

  public GarminDeviceQueryFunction(HuntingApiClient client) {
    this.client = client;
  }

  @Override
  public final Object apply(GarminDevice device) {
    GarminDeviceRepository repository = HuntingApiClient.getDatabase().getGarminDeviceDao();
    SaveGarminDeviceTransaction transaction = new SaveGarminDeviceTransaction(repository, device);
    Object result = androidx.room.n0_2.a(repository.database, transaction);
    return result;
  }
}
