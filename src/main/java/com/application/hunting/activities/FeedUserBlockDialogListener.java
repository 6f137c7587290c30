/*
 * Answer listener for a feed-user dialog. On a positive answer, it first calls the FeedActivity's
 * onNavigationReady. It then sends a UserJsonLoadCall for the user's id through RequestExecutor. A
 * single ResultEventCallback for that id is both wrapped by buildCallbackRequest and passed as the
 * executor's callback.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.UserJsonLoadCall;
import com.application.hunting.utils.ResultEventCallback;

import app.dialogs2.AnswerListenerAdapter;

public final class FeedUserBlockDialogListener extends AnswerListenerAdapter {
    public final FeedActivity feedActivity;
    public final EHFeedUser user;

    public FeedUserBlockDialogListener(FeedActivity feedActivity, EHFeedUser eHFeedUser) {
        super(0);
        this.feedActivity = feedActivity;
        this.user = eHFeedUser;
    }

    @Override
    public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
        this.feedActivity.onNavigationReady();
        // The id is read when the answer arrives, not at construction.
        long id = this.user.getId();
        HuntingApiClient huntingApiClient = EasyhuntApp.apiClient;
        ResultEventCallback resultEventCallback = new ResultEventCallback(id);
        RequestExecutor.executeCall(new UserJsonLoadCall(huntingApiClient, id), huntingApiClient.buildCallbackRequest(resultEventCallback, true), resultEventCallback);
    }
}
