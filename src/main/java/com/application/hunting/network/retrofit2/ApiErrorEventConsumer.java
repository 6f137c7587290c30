/*
 * Reacts to an API error by calling its toString, then posting a new RequestFailedEvent on the
 * app-wide event bus.
 */
package com.application.hunting.network.retrofit2;

import requestevents.RequestFailedEvent;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ApiErrorEventConsumer implements Consumer<EHAPIError> {
    public ApiErrorEventConsumer() {
    }

    @Override
    public final void accept(EHAPIError error) {
        error.toString();
        // The event is built with no arguments, so nothing from the error reaches subscribers.
        EasyhuntApp.eventBus.post(new RequestFailedEvent());
    }
}
