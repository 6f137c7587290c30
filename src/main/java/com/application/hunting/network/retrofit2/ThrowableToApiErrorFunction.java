/*
 * Maps a thrown failure to an EHAPIError of network or generic type, reports it to the ApiConfig's
 * onError, then returns the same error object.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import java.io.IOException;
import java.util.function.Function;

public final class ThrowableToApiErrorFunction implements Function<Throwable, EHAPIError> {

  public final ApiConfig errorHandler;

  public ThrowableToApiErrorFunction(ApiConfig errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public final EHAPIError apply(Throwable throwable) {
    ApiConfig errorHandler = this.errorHandler;
    errorHandler.getErrorConverter();
    // I/O failures are reported as network errors, anything else as generic errors
    EHAPIErrorType type = throwable instanceof IOException ? EHAPIErrorType.NETWORK_ERROR : EHAPIErrorType.GENERIC_ERROR;
    EHAPIError error = new EHAPIError(type, throwable);
    // onError runs before the return, so the config sees every mapped error even if the caller
    // drops it; for example, a SocketTimeoutException is an IOException and becomes NETWORK_ERROR.
    errorHandler.onError(error);
    return error;
  }
}
