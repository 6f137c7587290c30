/*
 * Deferred call that passes the stored record id to the data source's deleteHunt and returns its
 * result; the id is a boxed Long forwarded as is, so a null id reaches deleteHunt unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ApiNullableIdCallable implements Callable<Object> {

  public final Long recordId;
  public final HuntingApiClient client;

  public ApiNullableIdCallable(HuntingApiClient client, Long recordId) {
    this.client = client;
    this.recordId = recordId;
  }

  @Override
  public final Object call() {

    Long recordId = this.recordId;
    HuntingApi service = client.dataSource;
    return service.deleteHunt(recordId);
  }
}
