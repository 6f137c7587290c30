/*
 * On completion, writes the given transmission interval to the locally stored tracker with that
 * id, through the tracker DAO.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHTracker;
import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Consumer;

public final class TrackerIntervalUpdater implements Consumer<Void> {
    public final String trackerId;
    public final float interval;

    public TrackerIntervalUpdater(String trackerId, float interval) {
        this.trackerId = trackerId;
        this.interval = interval;
    }

    @Override
    public final void accept(Void unused) {
        EHTracker tracker = AnimalRepository.getTracker(this.trackerId);
        // A tracker missing from the local store is skipped without error, and the float is stored
        // as given, with no rounding.
        if (tracker != null) {
            tracker.setTransmissionInterval(this.interval);
            AnimalRepository.getDaoSession().getEHTrackerDao().update(tracker);
        }
    }
}
