package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.retrofit2.JsonObjectCallable;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.utils.FollowStateRefresher;

import app.dialogs2.AnswerListenerAdapter;

/**
 * A positive answer sends JsonObjectCallable for this user's id.
 */
public final class FeedUserDeleteDialogListener extends AnswerListenerAdapter {
    public final FeedActivity feedActivity;
    /**
     * User whose id is read only when the positive answer comes in.
     */
    public final EHFeedUser user;

    public FeedUserDeleteDialogListener(FeedActivity feedActivity, EHFeedUser eHFeedUser) {
        super(0);
        this.feedActivity = feedActivity;
        this.user = eHFeedUser;
    }

    @Override
    public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
        // Runs before the request is sent, so it happens whatever the call's outcome.
        this.feedActivity.onNavigationReady();
        long id = this.user.getId();
        HuntingApiClient huntingApiClient = EasyhuntApp.apiClient;
        // One FollowStateRefresher for this id is both wrapped by buildCallbackRequest and passed
        // as executeCall's own callback, so both paths report to the same object. It is created
        // fresh for each positive answer.
        FollowStateRefresher followStateRefresher = new FollowStateRefresher(id);
        RequestExecutor.executeCall(new JsonObjectCallable(huntingApiClient, id), huntingApiClient.buildCallbackRequest(followStateRefresher, true), followStateRefresher);
    }
}
