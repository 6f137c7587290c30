/*
 * Reports the outcome of a user-directed API call on the app event bus. On success it posts a
 * FollowerIdEvent and then a FollowerRemovedEvent, both carrying the user id given at
 * construction, and ignores the result. On failure it wraps the API error in an ApiErrorEvent.
 */
package com.application.hunting.utils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import apicallback.ApiCallback;
import errorevents.ApiErrorEvent;
import events.FollowerIdEvent;
import events.FollowerRemovedEvent;

public final class ActionResultCallback implements ApiCallback {
    public final long userId;

    public ActionResultCallback(long userId) {
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object result) {
        EasyhuntApp.eventBus.post(new FollowerIdEvent(this.userId));
        FollowerRemovedEvent removedEvent = new FollowerRemovedEvent();
        removedEvent.userId = this.userId;
        EasyhuntApp.eventBus.post(removedEvent);
    }

    @Override
    public void onError(EHAPIError error) {
        EasyhuntApp.eventBus.post(new ApiErrorEvent(error));
    }
}
