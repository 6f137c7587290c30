/*
 * Replaces the stored trackers with a given list: it deletes every ETracker row, then inserts the
 * list through InsertTrackersTransaction, waiting for each step before starting the next. It uses
 * the DAO's database, not the connection passed to invoke.
 */
package app.data;

import androidx.room.n0_2;

import com.application.hunting.database.EHRoomDB_Impl;

import java.util.List;

public final class ReplaceAllTrackersTransaction implements kotlin.jvm.functions.Function1 {
    public final TrackerDao dao;
    public final List trackers;

    public ReplaceAllTrackersTransaction(TrackerDao trackerDao, List list) {
        this.dao = trackerDao;
        this.trackers = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TrackerDao trackerDao = this.dao;
        EHRoomDB_Impl database = trackerDao.database;
        // blockingAwait on the delete ensures the table is empty before the insert step starts.
        n0_2.a(database, new DeleteAllTrackers()).blockingAwait();
        n0_2.a(database, new InsertTrackersTransaction(trackerDao, this.trackers)).blockingAwait();
        return kotlin.Unit.INSTANCE;
    }
}
