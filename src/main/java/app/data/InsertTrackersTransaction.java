package app.data;

import java.util.List;

/**
 * Writes all given trackers through the DAO's shared adapter, whose statement replaces rows that
 * clash on a key.
 */
public final class InsertTrackersTransaction implements cg.l_2 {
    public final TrackerDao dao;
    public final List trackers;

    public InsertTrackersTransaction(TrackerDao trackerDao, List list) {
        this.dao = trackerDao;
        this.trackers = list;
    }

    @Override // cg.l_2
    public final Object invoke(Object obj) {
        y1.b_2 b_2Var = (y1.b_2) obj;
        this.dao.trackerInsertAdapter.c(b_2Var, this.trackers);
        return pf.h.a;
    }
}
