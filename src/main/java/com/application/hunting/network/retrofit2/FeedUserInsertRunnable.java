/*
 * Runs one of two tasks, picked by kind. Kind 0 writes a list of feed users with insert-or-replace
 * through a new DAO session, then posts a data-changed event. Any other kind treats the payload as
 * an intent task and completes its callback with null.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHFeedUser;

import app.hunting.dbupdate.AnimalRepository;
import receiver.IntentTask;

import de.greenrobot.dao.AbstractDao;

import java.util.List;

public final class FeedUserInsertRunnable implements Runnable {
    /**
     * Only 0 is special; every other value takes the intent-task branch, so a mismatched payload
     * fails at the cast.
     */
    public final int kind;
    public final Object payload;

    public FeedUserInsertRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                List users = (List) this.payload;
                SQLiteDatabase db = AnimalRepository.getOpenHelper().getWritableDatabase();
                DaoSession session = new DaoMaster(db).newSession();
                AbstractDao dao = session.getEHFeedUserDao();
                for (EHFeedUser user : (List<EHFeedUser>) users) {
                    // With insertOrReplace, a user whose key already exists overwrites the stored
                    // row instead of failing.
                    dao.insertOrReplace(user);
                }
                EasyhuntApp.eventBus.post(new events.DataChangedEvent());
                return;
            default:
                IntentTask task = (IntentTask) this.payload;
                task.intent.getAction();
                task.callback.complete(null);
                return;
        }
    }
}
