/*
 * Handles the result of a request for the feed user. When that user has auto-approve followers
 * turned on, it cancels the pending position timer kept in PositionTimerScheduler's static handler
 * and runnable. On failure it shows the error through ErrorHandler for the activity.
 */
package com.application.hunting.activities;

import android.os.Handler;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;

import app.background.tasks.PositionTimerScheduler;
import apicallback.ApiCallback;
import errors.ErrorHandler;

public final class AutoApproveCallback implements ApiCallback<EHFeedUser> {
    public final FeedActivity activity;

    public AutoApproveCallback(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EHFeedUser response) {
        if (response.getAutoApproveFollowers()) {
            // Detiene el temporizador pendiente, si existe
            Handler handler = PositionTimerScheduler.eventHandler;
            if (handler != null) {
                handler.removeCallbacks(PositionTimerScheduler.eventRunnable);
                // Clearing the static handler means a later response finds it null and skips the
                // cancel.
                PositionTimerScheduler.eventHandler = null;
            }
        }
    }

    @Override
    public void onError(EHAPIError error) {
        ErrorHandler.showError(error, activity, false);
    }
}
