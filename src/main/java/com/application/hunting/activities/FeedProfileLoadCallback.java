/*
 * Handles the reply to a feed-profile request started from FeedActivity. On both paths the
 * activity's progress indicator is hidden first. Then either the user is wrapped in a
 * FeedUserHolder and posted on the app event bus, or the API error is shown over the activity.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;
import errors.ErrorHandler;

/**
 * A hunter's feed profile fetched by id: it opens as any tapped profile does (FeedUserHolder).
 */
public final class FeedProfileLoadCallback extends BaseApiCallback<EHFeedUser> {
    public final FeedActivity activity;

    public FeedProfileLoadCallback(FeedActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(EHFeedUser user) {
        // Hiding it on the error path as well means a failed load never leaves the indicator
        // running.
        activity.hideProgress();
        EasyhuntApp.eventBus.post(new FeedUserHolder(user));
    }

    @Override
    public void onError(EHAPIError error) {
        activity.hideProgress();
        ErrorHandler.showError(error, activity, false);
    }
}
