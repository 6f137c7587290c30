/*
 * Chains two requests. When the first call succeeds, it asks the API client to delete the feed
 * item whose id was given at construction. The delete's callback is a FeedCallbackAdapter wrapping
 * this object, so delete errors are shown against this callback's FeedActivity. A failure of the
 * first call is shown through ErrorHandler.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import apicallback.ApiCallback;
import errors.ErrorHandler;

public final class FeedRefreshCallback implements ApiCallback {
    public final FeedActivity feedActivity;
    public final long feedItemId;

    public FeedRefreshCallback(FeedActivity feedActivity, long j) {
        this.feedActivity = feedActivity;
        this.feedItemId = j;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        ErrorHandler.showError(eHAPIError, this.feedActivity, false);
        eHAPIError.getMessage();
    }

    @Override
    public final void onSuccess(Object obj) {
        HuntingApiClient huntingApiClient = EasyhuntApp.apiClient;
        long j = this.feedItemId;
        huntingApiClient.deleteFeedItem(j, new FeedCallbackAdapter(this));
    }
}
