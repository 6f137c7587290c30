/*
 * Error consumer whose accept only calls toString on the given error and keeps nothing from it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ApiErrorLogConsumer2 implements Consumer<EHAPIError> {

  @Override
  public final void accept(EHAPIError error) {
    error.toString();
  }
}
