/*
 * Handles an API call that returns a feed user. On success it posts, in this order, a
 * FollowerIdEvent and a FollowingStateEvent for the id given at construction, then a
 * UserChangedEvent with the returned user. Any other result type fails the cast. Errors are posted
 * as an ApiErrorEvent.
 */
package com.application.hunting.utils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;
import apicallback.ApiCallback;
import errorevents.ApiErrorEvent;
import events.FollowerIdEvent;
import events.FollowingStateEvent;
import feedevents.UserChangedEvent;

public final class FollowStateUpdater implements ApiCallback {
    public final long userId;

    public FollowStateUpdater(long userId) {
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Object result) {
        EHFeedUser user = (EHFeedUser) result;
        EasyhuntApp.eventBus.post(new FollowerIdEvent(this.userId));
        EasyhuntApp.eventBus.post(new FollowingStateEvent(this.userId, user.getFollowingState()));
        // The open profile of this user takes its new state and counts.
        UserChangedEvent changed = new UserChangedEvent();
        changed.user = user;
        EasyhuntApp.eventBus.post(changed);
    }

    @Override
    public final void onError(EHAPIError error) {
        EasyhuntApp.eventBus.post(new ApiErrorEvent(error));
    }
}
