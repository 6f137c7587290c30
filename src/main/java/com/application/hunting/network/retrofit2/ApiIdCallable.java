/*
 * Deferred delete call: when call runs, it passes the stored entity id to the client data source's
 * deleteFeed and returns that result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ApiIdCallable implements Callable<Object> {

  public final long entityId;
  public final HuntingApiClient client;

  public ApiIdCallable(HuntingApiClient client, long entityId) {
    this.client = client;
    this.entityId = entityId;
  }

  @Override
  public final Object call() {

    long entityId = this.entityId;
    HuntingApi service = client.dataSource;
    return service.deleteFeed(entityId);
  }
}
