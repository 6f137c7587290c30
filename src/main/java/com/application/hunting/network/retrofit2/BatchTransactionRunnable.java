/*
 * Replaces hunt types from the held list inside one database transaction on the shared DAO
 * session.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.DaoSession;
import app.hunting.dbupdate.AnimalRepository;
import app.hunting.dbupdate.ReplaceHuntTypesRunnable;

import java.util.List;

public final class BatchTransactionRunnable implements Runnable {
    public final List items;

    public BatchTransactionRunnable(List list) {
        this.items = list;
    }

    @Override
    public final void run() {
        DaoSession daoSession = AnimalRepository.getDaoSession();
        // ReplaceHuntTypesRunnable does the work, and runInTx makes the whole replacement commit
        // or roll back together.
        daoSession.runInTx(new ReplaceHuntTypesRunnable(daoSession, this.items));
    }
}
