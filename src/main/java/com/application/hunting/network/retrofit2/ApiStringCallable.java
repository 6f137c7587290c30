/*
 * Deferred call that passes the stored string key to the data source's getSecret and returns its
 * result; nothing happens until call runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ApiStringCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final String key;

  public ApiStringCallable(HuntingApiClient client, String key) {
    this.client = client;
    this.key = key;
  }

  @Override
  public final Object call() {
    String key = this.key;
    HuntingApi service = client.dataSource;
    return service.getSecret(key);
  }
}
