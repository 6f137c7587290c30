package com.application.hunting.network.retrofit2;

import java.util.function.Function;

import app.data.DeleteTrackerById;
import app.data.TrackerDao;

/**
 * Deletes a tracker by id through the tracker DAO's database. The input is ignored.
 */
public final class QueryCountFunction implements Function {
    public final HuntingApiClient apiClient;
    public final long id;

    public QueryCountFunction(HuntingApiClient apiClient, long id) {
        this.apiClient = apiClient;
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        TrackerDao trackerDao = (TrackerDao) HuntingApiClient.getDao();
        Long trackerId = this.id;
        // The DAO must be a TrackerDao. Any other implementation makes the cast above fail.
        return androidx.room.n0_2.a(trackerDao.database, new DeleteTrackerById(trackerId));
    }
}
