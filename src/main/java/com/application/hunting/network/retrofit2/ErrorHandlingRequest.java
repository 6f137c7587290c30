/*
 * Callback base that wires the client's ApiConfig into error handling: HTTP error responses are
 * parsed through parseError, thrown failures go through ThrowableToApiErrorFunction, and the error
 * listener starts switched off.
 */
package com.application.hunting.network.retrofit2;

import apicallback.ApiCallback;
import com.application.hunting.network.error.EHAPIError;

import java.util.function.BiFunction;
import java.util.function.Function;

public class ErrorHandlingRequest extends ErrorHandlingCallback {

  public final HuntingApiClient client;

  public ErrorHandlingRequest(HuntingApiClient client, ApiCallback resultCallBack, BiFunction mapSuccessFunction, Function successListFunction) {
    super(resultCallBack, mapSuccessFunction, successListFunction);
    this.client = client;
    ApiConfig errorHandler = client.provider;
    this.responseErrorMapper = (Function<retrofit2.Response, EHAPIError>) response -> errorHandler.parseError(response);
    this.networkErrorMapper = new ThrowableToApiErrorFunction(errorHandler);
    this.setErrorListener(false);
  }

  /**
   * Passing true installs an ErrorEventConsumer that posts failures to the client's errorHandler
   * bus; false clears any listener.
   */
  public void setErrorListener(boolean enable) {
    if (enable) {
      errorListener = new ErrorEventConsumer(client);
    } else {
      errorListener = null;
    }
  }
}
