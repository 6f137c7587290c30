/*
 * Deferred call that passes the stored user id and a new empty JsonObject to the data source's
 * likeFeed and returns the result; a fresh JsonObject is built on each call.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class ApiLongJsonCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final long userId;

  public ApiLongJsonCallable(HuntingApiClient client, long userId) {
    this.client = client;
    this.userId = userId;
  }

  @Override
  public final Object call() {
    HuntingApi service = client.dataSource;
    JsonObject jsonObject = new JsonObject();
    return service.likeFeed(userId, jsonObject);
  }
}
