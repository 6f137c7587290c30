/*
 * Deferred call that, at call time, builds a DateRangeModel from the stored from and to ids in
 * that order, passes it to the data source's setDogOwner and returns the result; both boxed ids
 * are forwarded without a null check.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.DateRangeModel;

import java.util.concurrent.Callable;

public final class ApiRangeCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final Long fromId;
  public final Long toId;

  public ApiRangeCallable(HuntingApiClient client, Long fromId, Long toId) {
    this.client = client;
    this.fromId = fromId;
    this.toId = toId;
  }

  @Override
  public final Object call() {

    Long fromId = this.fromId;
    Long toId = this.toId;

    HuntingApi service = client.dataSource;
    DateRangeModel model = new DateRangeModel(fromId, toId);
    return service.setDogOwner(model);
  }
}
