/*
 * Deferred call that passes the stored okhttp3 MultipartBody, held in the field named response, to
 * the data source's createConversation and returns its result when call runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ApiResponseCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final okhttp3.MultipartBody response;

  public ApiResponseCallable(HuntingApiClient client, okhttp3.MultipartBody response) {
    this.client = client;
    this.response = response;
  }

  @Override
  public final Object call() {
    okhttp3.MultipartBody response = this.response;
    HuntingApi service = client.dataSource;
    return service.createConversation(response);
  }
}
