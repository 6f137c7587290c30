/*
 * Writes the fetched tracker straight into the local store: insertOrReplace overwrites a stored
 * tracker with the same key, or adds it when there is none.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHTracker;
import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Consumer;

/**
 * Stores a tracker's state as just fetched (msettings/etrack/{deviceId}) in place of the local
 * one.
 */
public final class TrackerStatusConverter implements Consumer<EHTracker> {

    @Override
    public final void accept(EHTracker tracker) {
        AnimalRepository.getDaoSession().getEHTrackerDao().insertOrReplace(tracker);
    }
}
