/*
 * Writes a list of trackers through the DAO's TrackerInsertAdapter on the connection it is invoked
 * with, and returns Unit.
 */
package app.data;

import java.util.List;

public final class InsertTrackersTransaction implements kotlin.jvm.functions.Function1 {
    public final TrackerDao dao;
    public final List trackers;

    public InsertTrackersTransaction(TrackerDao trackerDao, List list) {
        this.dao = trackerDao;
        this.trackers = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection b_2Var = (androidx.sqlite.SQLiteConnection) obj;
        // Each tracker goes through TrackerInsertAdapter.bind, which also serialises its teams
        // list to JSON via the DAO's converter.
        this.dao.trackerInsertAdapter.insert(b_2Var, this.trackers);
        return kotlin.Unit.INSTANCE;
    }
}
