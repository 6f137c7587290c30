/*
 * Writes a batch of hunting report items through the session's item DAO in one transaction,
 * inserting new rows and replacing rows whose key already exists.
 */
package app.hunting.dbupdate;

import com.application.hunting.dao.DaoSession;

import java.util.List;

public final class InsertHuntingReportItemsRunnable implements Runnable {
    public final DaoSession daoSession;
    public final List items;

    public InsertHuntingReportItemsRunnable(DaoSession daoSession, List items) {
        this.daoSession = daoSession;
        this.items = items;
    }

    @Override
    public final void run() {
        daoSession.getEHHuntingReportItemDao().insertOrReplaceInTx(this.items);
    }
}
