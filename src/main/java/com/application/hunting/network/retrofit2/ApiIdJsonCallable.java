/*
 * Deferred call that, when run, passes the stored owner id and a new empty JsonObject to the data
 * source's allowFollower and returns the result; each call builds its own JsonObject.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class ApiIdJsonCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final long ownerId;

  public ApiIdJsonCallable(HuntingApiClient client, long ownerId) {
    this.client = client;
    this.ownerId = ownerId;
  }

  @Override
  public final Object call() {
    HuntingApi service = client.dataSource;
    JsonObject object = new JsonObject();
    return service.allowFollower(ownerId, object);
  }
}
