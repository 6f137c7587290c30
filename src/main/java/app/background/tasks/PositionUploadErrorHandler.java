/*
 * On an API error from a position upload, sets TrackingController's positionsSynced flag, which
 * PendingPositionSyncTask reads as a sign that stored positions need resending.
 */
package app.background.tasks;

import apicallback.BaseApiCallback;

import app.map.location.TrackingController;

import com.application.hunting.network.error.EHAPIError;

/**
 * Flags the tracking controller when a position upload fails.
 */
public final class PositionUploadErrorHandler extends BaseApiCallback {
    @Override
    public final void onError(EHAPIError error) {
        TrackingController.getInstance().positionsSynced.set(true);
    }

    public PositionUploadErrorHandler(String logTag) {
        super(logTag);
    }
}
