/*
 * Receives the feed user response and hides the activity's progress indicator on either outcome.
 * On success it broadcasts the user on the app event bus as a FeedUserUpdatedEvent. On failure it
 * shows the API error message in a snackbar.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.utils.SnackbarBuilder;

import app.report.ReportDialogFactory;
import apicallback.ApiCallback;
import feedevents.FeedUserUpdatedEvent;

public final class FeedUserCallback implements ApiCallback<EHFeedUser> {
    public final FeedActivity activity;

    public FeedUserCallback(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EHFeedUser response) {
        activity.hideProgress();
        // A null user still hides the progress, but then no FeedUserUpdatedEvent is posted.
        if (response != null) {
            FeedUserUpdatedEvent event = new FeedUserUpdatedEvent(response);
            EasyhuntApp.eventBus.post(event);
        }
    }

    @Override
    public void onError(EHAPIError error) {
        activity.hideProgress();
        // The builder comes from ReportDialogFactory, and only its text is replaced here, with the
        // server's error message.
        SnackbarBuilder builder = ReportDialogFactory.create(activity);
        builder.text = error.getErrorMessage();
        builder.show();
    }
}
