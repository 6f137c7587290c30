/*
 * Success step for a bark setting change: it looks up the stored tracker by device id, sets the
 * new value and writes it back through the tracker DAO.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHTracker;
import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Consumer;

/**
 * After the server took a tracker's new bark setting, stores it on the local tracker.
 */
public final class BarkIndicatorAction implements Consumer<Void> {
    public final String deviceId;
    public final String barkIndicator;

    public BarkIndicatorAction(String deviceId, String barkIndicator) {
        this.deviceId = deviceId;
        this.barkIndicator = barkIndicator;
    }

    @Override
    public final void accept(Void unused) {
        EHTracker tracker = AnimalRepository.getTracker(this.deviceId);
        // A tracker that is not stored locally is skipped, so this step never inserts one.
        if (tracker != null) {
            tracker.setBarkIndicator(this.barkIndicator);
            // update writes the changed row; without it the new setting would stay only on the
            // in-memory object.
            AnimalRepository.getDaoSession().getEHTrackerDao().update(tracker);
        }
    }
}
