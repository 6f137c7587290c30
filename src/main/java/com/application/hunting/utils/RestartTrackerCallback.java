/*
 * After a successful tracker restart request, shows a snackbar with the restart message on the
 * controller's activity. onError is not overridden here, so failures go to BaseApiCallback's own
 * handling.
 */
package com.application.hunting.utils;

import com.application.hunting.R;

import apicallback.BaseApiCallback;

import app.report.ReportDialogFactory;

public final class RestartTrackerCallback extends BaseApiCallback<Void> {
    public final MapTrackingController trackerHolder;

    public RestartTrackerCallback(MapTrackingController trackerHolder) {
        super(null);
        this.trackerHolder = trackerHolder;
    }

    @Override
    public void onSuccess(Void result) {
        SnackbarBuilder s = ReportDialogFactory.create(trackerHolder.activity);
        s.setText(R.string.restart_tracker_message);
        s.show();
    }
}
