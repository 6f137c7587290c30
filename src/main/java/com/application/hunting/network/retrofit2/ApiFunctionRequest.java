/*
 * Request variant that wraps the given function in a MappedSingleFunction as its success mapping,
 * passes null as the list function and leaves errorListener null.
 */
package com.application.hunting.network.retrofit2;

import apicallback.ApiCallback;

import java.util.function.Function;

public final class ApiFunctionRequest extends ErrorHandlingRequest {

  public ApiFunctionRequest(HuntingApiClient client, ApiCallback resultCallBack, Function mapSuccess) {
    super(client, resultCallBack, new MappedSingleFunction(mapSuccess), null);
    this.errorListener = null;
  }
}
