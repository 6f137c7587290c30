/*
 * Wraps one service call so it can run later as a Callable: call reads the client's data source
 * and returns the result of getTrackerTemplate.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ApiDefaultCallable implements Callable<Object> {

  public final HuntingApiClient client;

  public ApiDefaultCallable(HuntingApiClient client) {
    this.client = client;
  }

  @Override
  public final Object call() {
    HuntingApi service = client.dataSource;
    return service.getTrackerTemplate();
  }
}
