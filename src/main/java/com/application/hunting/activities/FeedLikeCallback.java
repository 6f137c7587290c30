/*
 * Handles the reply to a like sent from FeedActivity. On success it posts an EventChangedMessage
 * with the entry id on the app event bus, and on failure it shows the API error over the activity.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import apicallback.ApiCallback;
import errors.ErrorHandler;
import events.EventChangedMessage;

/**
 * After a like, the feed loads the entry again to show the new like count.
 */
public final class FeedLikeCallback implements ApiCallback {
    public final FeedActivity activity;
    public final long entryId;

    public FeedLikeCallback(FeedActivity activity, long entryId) {
        this.activity = activity;
        this.entryId = entryId;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The response object is ignored, so the only thing that reaches the bus is the entry id.
        EasyhuntApp.eventBus.post(new EventChangedMessage(entryId));
    }

    @Override
    public final void onError(EHAPIError error) {
        ErrorHandler.showError(error, activity, false);
    }
}
