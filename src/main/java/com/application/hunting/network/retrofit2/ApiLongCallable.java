/*
 * Deferred call that, when run, passes the stored report id to the client data source's getFeed
 * and returns the result unchanged; the constructor only stores its arguments.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ApiLongCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final long reportId;

  public ApiLongCallable(HuntingApiClient client, long reportId) {
    this.client = client;
    this.reportId = reportId;
  }

  @Override
  public final Object call() {
    long reportId = this.reportId;
    HuntingApi service = client.dataSource;
    return service.getFeed(reportId);
  }
}
