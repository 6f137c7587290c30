/*
 * Stores hunting reports together with their members, dogs and items, each list through its own
 * DAO. Each list is written with insert-or-replace in its own transaction, in the order reports,
 * members, dogs, items. An exception in a later list leaves the earlier lists saved.
 */
package app.hunting.dbupdate;

import com.application.hunting.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class InsertHuntingReportsRunnable implements Runnable {
    public final List reports;
    public final DaoSession daoSession;
    public final ArrayList members;
    public final ArrayList dogs;
    public final ArrayList items;

    public InsertHuntingReportsRunnable(DaoSession daoSession, List reports, ArrayList members, ArrayList dogs, ArrayList items) {
        this.daoSession = daoSession;
        this.reports = reports;
        this.members = members;
        this.dogs = dogs;
        this.items = items;
    }

    @Override
    public final void run() {
        DaoSession session = this.daoSession;
        AbstractDao ehHuntingReportDao = session.getEHHuntingReportDao();
        AbstractDao ehHuntingReportMemberDao = session.getEHHuntingReportMemberDao();
        AbstractDao ehHuntingReportDogDao = session.getEHHuntingReportDogDao();
        AbstractDao ehHuntingReportItemDao = session.getEHHuntingReportItemDao();
        // Nothing is deleted first, so rows missing from these lists stay in the tables.
        ehHuntingReportDao.insertOrReplaceInTx(this.reports);
        ehHuntingReportMemberDao.insertOrReplaceInTx(this.members);
        ehHuntingReportDogDao.insertOrReplaceInTx(this.dogs);
        ehHuntingReportItemDao.insertOrReplaceInTx(this.items);
    }
}
