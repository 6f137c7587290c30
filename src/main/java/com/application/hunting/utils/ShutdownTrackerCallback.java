/*
 * Reacts to a successful shutdown of the tracker named by trackerId. When that tracker is the
 * controller's deviceId, it posts a BooleanTextItem with false. It then shows the shutdown
 * snackbar on the controller's activity and refreshes the tracker's database entity.
 */
package com.application.hunting.utils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHTracker;

import app.dialogs2.BooleanTextItem;

import app.hunting.dbupdate.AnimalRepository;

import app.report.ReportDialogFactory;

import apicallback.BaseApiCallback;

public final class ShutdownTrackerCallback extends BaseApiCallback<Void> {
    public final MapTrackingController trackerHolder;
    public final String trackerId;

    public ShutdownTrackerCallback(MapTrackingController trackerHolder, String trackerId) {
        super(null);
        this.trackerHolder = trackerHolder;
        this.trackerId = trackerId;
    }

    @Override
    public void onSuccess(Void result) {
        final MapTrackingController trackerHolder = this.trackerHolder;

        if (trackerId.equals(trackerHolder.deviceId)) {
            EasyhuntApp.eventBus.post(new BooleanTextItem(trackerId, false));
        }

        SnackbarBuilder s = ReportDialogFactory.create(trackerHolder.activity);
        s.setText(R.string.shutdown_tracker_message);
        s.show();

        // Refresh reloads the entity's fields from the database so later reads see the stored
        // state; it is skipped when the dog has no tracker.
        EHTracker theTracker = trackerHolder.findTracker(trackerId).dog.getTracker();
        if (theTracker != null) {
            AnimalRepository.getDaoSession().getEHTrackerDao().refresh(theTracker);
        }
    }
}
