/*
 * Shows the given HuntingReportInfoFragment in the FeedActivity under tag "i6.q" once an API call
 * finishes. The step is the same for success and error, and neither the error nor the result is
 * read.
 */
package com.application.hunting.activities;

import com.application.hunting.network.error.EHAPIError;

import apicallback.ApiCallback;
import app.report.ui.HuntingReportInfoFragment;

public final class FeedEventErrorCallback implements ApiCallback {
    public final FeedActivity feedActivity;
    public final HuntingReportInfoFragment fragment;

    public FeedEventErrorCallback(FeedActivity feedActivity, HuntingReportInfoFragment huntingReportInfoFragment) {
        this.feedActivity = feedActivity;
        this.fragment = huntingReportInfoFragment;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        this.feedActivity.showFragment(this.fragment, "i6.q", true);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.feedActivity.showFragment(this.fragment, "i6.q", true);
    }
}
