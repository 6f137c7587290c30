/*
 * An API callback that, on success, posts a FollowerIdEvent for the user id given at construction,
 * ignoring the result. On failure it posts the error wrapped in an ApiErrorEvent on the app event
 * bus.
 */
package com.application.hunting.utils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import apicallback.ApiCallback;
import errorevents.ApiErrorEvent;
import events.FollowerIdEvent;

public final class ResultEventCallback implements ApiCallback {
    public final long userId;

    public ResultEventCallback(long userId) {
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object result) {
        EasyhuntApp.eventBus.post(new FollowerIdEvent(this.userId));
    }

    @Override
    public void onError(EHAPIError error) {
        EasyhuntApp.eventBus.post(new ApiErrorEvent(error));
    }
}
