/*
 * Deferred call with no arguments that returns the result of listAnimals on the client's data
 * source when run.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ApiNoArgCallable implements Callable<Object> {

  public final HuntingApiClient client;

  public ApiNoArgCallable(HuntingApiClient client) {
    this.client = client;
  }

  @Override
  public final Object call() {
    HuntingApi service = client.dataSource;
    return service.listAnimals();
  }
}
