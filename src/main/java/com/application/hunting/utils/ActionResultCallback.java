package com.application.hunting.utils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import apicallback.ApiCallback;
import events.ApiErrorEvent;
import events.FollowerIdEvent;
import events.FollowerRemovedEvent;

/**
 * The result is ignored on success. FollowerIdEvent is posted first, then FollowerRemovedEvent,
 * whose userId is assigned after construction.
 */
public final class ActionResultCallback implements ApiCallback {
    public final long userId;

    public ActionResultCallback(long userId) {
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object result) {
        EasyhuntApp.eventBus.e(new FollowerIdEvent(this.userId));
        FollowerRemovedEvent removedEvent = new FollowerRemovedEvent();
        removedEvent.userId = this.userId;
        EasyhuntApp.eventBus.e(removedEvent);
    }

    @Override
    public void onError(EHAPIError error) {
        EasyhuntApp.eventBus.e(new ApiErrorEvent(error));
    }
}
