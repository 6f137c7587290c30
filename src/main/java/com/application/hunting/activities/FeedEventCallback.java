/*
 * Shows the given HuntingReportEditFragment in the FeedActivity under tag "i6.e" once an API call
 * finishes. Success and failure take the same step, and the error and the result are both ignored.
 */
package com.application.hunting.activities;

import com.application.hunting.network.error.EHAPIError;

import apicallback.ApiCallback;
import app.report.ui.HuntingReportEditFragment;

public final class FeedEventCallback implements ApiCallback {
    public final FeedActivity feedActivity;
    public final HuntingReportEditFragment fragment;

    public FeedEventCallback(FeedActivity feedActivity, HuntingReportEditFragment huntingReportEditFragment) {
        this.feedActivity = feedActivity;
        this.fragment = huntingReportEditFragment;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        this.feedActivity.showFragment(this.fragment, "i6.e", true);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.feedActivity.showFragment(this.fragment, "i6.e", true);
    }
}
