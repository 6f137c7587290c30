/*
 * Turns a failure into an event on the client's errorHandler bus: API errors are wrapped in an
 * ApiErrorEvent, and every other throwable is wrapped in an ExceptionEvent.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

import errorevents.ApiErrorEvent;
import errorevents.ExceptionEvent;
import de.greenrobot.event.EventBus;

public final class ErrorEventConsumer implements Consumer<Throwable> {

  public final HuntingApiClient client;

  public ErrorEventConsumer(HuntingApiClient client) {
    this.client = client;
  }

  @Override
  public final void accept(Throwable throwable) {
    HuntingApiClient client1 = client;
    EventBus errorHandler = client1.errorHandler;
    // The instanceof check decides the event type, so an EHAPIError is never posted as a plain
    // ExceptionEvent.
    if (throwable instanceof EHAPIError) {
      EHAPIError apiError = (EHAPIError) throwable;
      ApiErrorEvent apiErrorEvent = new ApiErrorEvent();
      apiErrorEvent.error = apiError;
      errorHandler.post(apiErrorEvent);
    } else {
      ExceptionEvent exceptionEvent = new ExceptionEvent(throwable);
      errorHandler.post(exceptionEvent);
    }
  }
}
