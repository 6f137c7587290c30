/*
 * Deferred call with no arguments that returns the result of listOwnDogs on the client's data
 * source when run.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ApiVoidCallable implements Callable<Object> {

  public final HuntingApiClient client;

  public ApiVoidCallable(HuntingApiClient client) {
    this.client = client;
  }

  @Override
  public final Object call() {
    HuntingApi service = client.dataSource;
    return service.listOwnDogs();
  }
}
