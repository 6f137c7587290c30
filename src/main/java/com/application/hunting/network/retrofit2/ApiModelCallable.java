/*
 * Deferred call that hands the stored request model to the client data source's reportFeed and
 * returns the result; the data source is read from the client at call time, not at construction.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ApiRequestModel;

import java.util.concurrent.Callable;

public final class ApiModelCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final ApiRequestModel model;

  public ApiModelCallable(HuntingApiClient client, ApiRequestModel model) {
    this.client = client;
    this.model = model;
  }

  @Override
  public final Object call() {
    ApiRequestModel model = this.model;
    HuntingApi service = client.dataSource;
    return service.reportFeed(model);
  }
}
