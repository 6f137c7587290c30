/*
 * Mapping step that passes each incoming ETracker to SaveTrackerAction on the tracker DAO and
 * returns the result of androidx.room.n0_2.a for it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.etracks.ETracker;

import java.util.function.Function;

import app.data.SaveTrackerAction;
import app.data.TrackerDao;

public final class TrackerSaveFunction implements Function {
    /**
     * The client argument is not kept; the DAO comes from the static HuntingApiClient.getDao() on
     * each apply.
     */
    public TrackerSaveFunction(HuntingApiClient client) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ETracker tracker = (ETracker) obj;
        TrackerDao dao = (TrackerDao) HuntingApiClient.getDao();
        return androidx.room.n0_2.a(dao.database, new SaveTrackerAction(dao, tracker));
    }
}
