/*
 * Error consumer that, for any API error it receives, cancels the pending callbacks of the shared
 * dogs position timer and then posts a DogsFetchFailedEvent on the application event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

import dogevents.DogsFetchFailedEvent;
import app.background.tasks.PositionTimerScheduler;

public final class ApiErrorRecoveryConsumer implements Consumer<EHAPIError> {

  @Override
  public final void accept(EHAPIError error) {
    error.toString();
    // Stops the dogs timer first, then reports the failed dogs fetch.
    PositionTimerScheduler.dogsTimer.cancelCallbacks();
    EasyhuntApp.eventBus.post(new DogsFetchFailedEvent());
  }
}
