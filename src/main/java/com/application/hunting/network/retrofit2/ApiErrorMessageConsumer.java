/*
 * Error consumer whose accept only reads the error's message and keeps nothing from it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ApiErrorMessageConsumer implements Consumer<EHAPIError> {

  @Override
  public final void accept(EHAPIError error) {
    error.getMessage();
  }
}
