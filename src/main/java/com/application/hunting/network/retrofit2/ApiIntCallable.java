/*
 * Deferred call that passes the stored int index as the team id to the data source's
 * listDogsByTeam and returns its result; nothing is called until call runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ApiIntCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final int index;

  public ApiIntCallable(HuntingApiClient client, int index) {
    this.client = client;
    this.index = index;
  }


  @Override
  public final Object call() {
    int teamId = this.index;

    HuntingApi service = client.dataSource;
    return service.listDogsByTeam(teamId);
  }
}
