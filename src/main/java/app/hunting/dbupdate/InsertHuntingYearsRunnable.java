/*
 * Saves hunting years along with their reports, report members, dogs and items, and can wipe all
 * five tables beforehand. The clearFirst flag turns the call into a full replacement. Without it,
 * the lists are merged into the existing rows by insert-or-replace. Each deleteAll and each insert
 * runs as a separate step, not as one shared transaction.
 */
package app.hunting.dbupdate;

import com.application.hunting.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class InsertHuntingYearsRunnable implements Runnable {
    public final List years;
    public final DaoSession daoSession;
    public final boolean clearFirst;
    public final ArrayList reports;
    public final ArrayList members;
    public final ArrayList dogs;
    public final ArrayList items;

    public InsertHuntingYearsRunnable(DaoSession daoSession, boolean clearFirst, List years,
            ArrayList reports, ArrayList members, ArrayList dogs, ArrayList items) {
        this.daoSession = daoSession;
        this.clearFirst = clearFirst;
        this.years = years;
        this.reports = reports;
        this.members = members;
        this.dogs = dogs;
        this.items = items;
    }

    @Override
    public final void run() {
        DaoSession session = this.daoSession;
        AbstractDao eHHuntingYearDao = session.getEHHuntingYearDao();
        AbstractDao eHHuntingReportDao = session.getEHHuntingReportDao();
        AbstractDao eHHuntingReportMemberDao = session.getEHHuntingReportMemberDao();
        AbstractDao eHHuntingReportDogDao = session.getEHHuntingReportDogDao();
        AbstractDao eHHuntingReportItemDao = session.getEHHuntingReportItemDao();
        // With clearFirst set, all five tables are emptied before any insert, so rows absent from
        // the new lists do not survive. With it false, those rows stay.
        if (this.clearFirst) {
            eHHuntingYearDao.deleteAll();
            eHHuntingReportDao.deleteAll();
            eHHuntingReportMemberDao.deleteAll();
            eHHuntingReportDogDao.deleteAll();
            eHHuntingReportItemDao.deleteAll();
        }
        // Years are written first and items last, matching the order of the deletions above.
        eHHuntingYearDao.insertOrReplaceInTx(this.years);
        eHHuntingReportDao.insertOrReplaceInTx(this.reports);
        eHHuntingReportMemberDao.insertOrReplaceInTx(this.members);
        eHHuntingReportDogDao.insertOrReplaceInTx(this.dogs);
        eHHuntingReportItemDao.insertOrReplaceInTx(this.items);
    }
}
