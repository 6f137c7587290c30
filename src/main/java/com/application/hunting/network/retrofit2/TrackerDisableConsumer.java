/*
 * Turns off a tracker in the local database, found by its string id, when accept runs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHTracker;

import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Consumer;

public final class TrackerDisableConsumer implements Consumer<Void> {

    public final String trackerId;

    public TrackerDisableConsumer(String trackerId) {
        this.trackerId = trackerId;
    }

    @Override
    public void accept(Void aVoid) {
        final Boolean enable = false;

        EHTracker ehTracker = AnimalRepository.getTracker(trackerId);

        // An unknown id leaves nothing to change, so nothing is written; otherwise the loaded
        // entity's on flag is set false and its row updated.
        if (ehTracker != null) {
            ehTracker.setIsTurnedOn(enable);
            AnimalRepository.getDaoSession().getEHTrackerDao().update(ehTracker);
        }
    }
}
