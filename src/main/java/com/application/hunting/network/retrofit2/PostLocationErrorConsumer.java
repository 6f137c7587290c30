/*
 * Error consumer for sending a position: every error, whatever its type, posts one
 * SendPositionFailedEvent on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import errorevents.SendPositionFailedEvent;

import java.util.function.Consumer;

/**
 * The position sent with a new hunter role was refused or not delivered: the map tells the user.
 */
public final class PostLocationErrorConsumer implements Consumer<EHAPIError> {

    @Override
    public final void accept(EHAPIError error) {
        // The event carries nothing from the error, so its listeners cannot tell one failure from
        // another.
        EasyhuntApp.eventBus.post(new SendPositionFailedEvent());
    }
}
