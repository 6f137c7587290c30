/*
 * Replaces the whole stored set of hunt types with the given list: the table is emptied first, and
 * then the list is written in one transaction.
 */
package app.hunting.dbupdate;

import com.application.hunting.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;

import java.util.List;

public final class ReplaceHuntTypesRunnable implements Runnable {
    public final DaoSession daoSession;
    public final List types;

    public ReplaceHuntTypesRunnable(DaoSession daoSession, List types) {
        this.daoSession = daoSession;
        this.types = types;
    }

    @Override
    public final void run() {
        AbstractDao eHHuntTypeDao = daoSession.getEHHuntTypeDao();
        // The delete runs separately from the insert, so an insert that throws leaves the table
        // empty.
        eHHuntTypeDao.deleteAll();
        eHHuntTypeDao.insertOrReplaceInTx(types);
    }
}
