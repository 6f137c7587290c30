/*
 * Saves a downloaded activity response asynchronously. Before the write, every user position is
 * marked as sent and every chat message gets the current team id. An async DAO session then runs
 * SaveUserDataTransaction in a transaction and reports to a CommentUpdateCallback through an
 * AsyncSessionListener.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.ActivityResponse;

import app.hunting.dbupdate.AnimalRepository;
import dbupdate.AsyncSessionListener;
import dbupdate.SaveUserDataTransaction;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.async.AsyncSession;

import java.util.List;

public final class SaveUserDataRunnable implements Runnable {
    public final HuntingApiClient repository;
    public final ActivityResponse model;

    public SaveUserDataRunnable(HuntingApiClient repository, ActivityResponse model) {
        this.repository = repository;
        this.model = model;
    }

    @Override
    public final void run() {
        ActivityResponse model = this.model;
        // A null model skips this preparation but still reaches the transaction, which then
        // receives null.
        if (model != null) {
            long teamId = AppPreferences.getTeamId();
            if (model.getUserPositions() != null) {
                for (EHUserPosition pos : (List<EHUserPosition>) model.getUserPositions()) {
                    pos.setSent(true);
                }
            }
            if (model.getChatMessages() != null) {
                for (EHChatMessage chat : (List<EHChatMessage>) model.getChatMessages()) {
                    chat.setTeamId(teamId);
                }
            }
        }

        CommentUpdateCallback listener = new CommentUpdateCallback(repository, model);
        AbstractDaoSession session = AnimalRepository.getDaoSession();
        if (session == null) session = AnimalRepository.getDaoSession();

        // runInTx only queues the work on the async session, so run() returns before the data is
        // written. Completion is reported to the listener set just before.
        AsyncSession asyncSession = session.startAsyncSession();
        asyncSession.setListener(new AsyncSessionListener(listener));

        asyncSession.runInTx(new SaveUserDataTransaction(model));
    }
}
