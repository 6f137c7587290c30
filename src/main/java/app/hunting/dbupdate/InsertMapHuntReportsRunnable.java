/*
 * Saves map hunt reports and then their items with insert-or-replace, one transaction per list.
 * Existing rows with the same keys are overwritten, and all other rows are left as they are.
 */
package app.hunting.dbupdate;

import com.application.hunting.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class InsertMapHuntReportsRunnable implements Runnable {
    public final List reports;
    public final DaoSession daoSession;
    public final ArrayList items;

    public InsertMapHuntReportsRunnable(DaoSession daoSession, List reports,
            ArrayList items) {
        this.daoSession = daoSession;
        this.reports = reports;
        this.items = items;
    }

    @Override
    public final void run() {
        DaoSession session = this.daoSession;
        AbstractDao reportDao = session.getEHMapHuntReportDao();
        AbstractDao itemDao = session.getEHMapHuntReportItemDao();
        reportDao.insertOrReplaceInTx(this.reports);
        // Runs only after the reports are written. If the report insert throws, no items are
        // stored.
        itemDao.insertOrReplaceInTx(this.items);
    }
}
