/*
 * Deferred call that passes the stored LocationBatchRequest to the client data source's
 * decreaseMessagingCounter and returns its result; the field and the data source are read only
 * when call runs.
 */
package com.application.hunting.network.retrofit2;

import messaging.LocationBatchRequest;

import java.util.concurrent.Callable;

public final class ApiTrackingModelCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final LocationBatchRequest model;

  public ApiTrackingModelCallable(HuntingApiClient client, LocationBatchRequest model) {
    this.client = client;
    this.model = model;
  }

  @Override
  public final Object call() {
    LocationBatchRequest model = this.model;
    HuntingApi service = client.dataSource;
    return service.decreaseMessagingCounter(model);
  }
}
