/*
 * Saves a received tracker locally. It builds a SaveTrackerAction for the tracker and passes that,
 * with the DAO's database, to androidx.room.n0_2.a, whose result is returned.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.etracks.ETracker;

import java.util.function.Function;

import app.data.SaveTrackerAction;
import app.data.TrackerDao;

public final class TrackerSendFunction implements Function {
    @Override
    public final Object apply(final Object obj) {

        final ETracker tracker = (ETracker) obj;

        // The DAO comes from the static HuntingApiClient.getDao(), not from the service field. It
        // must be a TrackerDao, or the cast throws ClassCastException.
        final TrackerDao trackerDao = (TrackerDao) HuntingApiClient.getDao();
        return androidx.room.n0_2.a(trackerDao.database, new SaveTrackerAction(trackerDao, tracker));
    }

    public final HuntingApiClient service;

    public TrackerSendFunction(final HuntingApiClient service) {
        super();
        this.service = service;
    }

}
