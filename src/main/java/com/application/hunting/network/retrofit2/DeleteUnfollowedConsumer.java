/*
 * Purges feed users whose following state is UNFOLLOW, then posts a ping event on the app event
 * bus; the Void input is ignored. It opens a fresh DAO session over the database from the shared
 * open helper and deletes the matching rows one at a time.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHFeedUserDao;

import app.hunting.dbupdate.AnimalRepository;

import de.greenrobot.dao.AbstractDao;

import java.util.List;
import java.util.function.Consumer;

public final class DeleteUnfollowedConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        Void result = (Void) value;
        SQLiteDatabase db = AnimalRepository.getOpenHelper().getReadableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        AbstractDao dao = session.getEHFeedUserDao();
        List<EHFeedUser> unfollowed = dao.queryBuilder().where(EHFeedUserDao.Properties.FollowingState.eq(EHFeedUser.FeedFollowerState.UNFOLLOW)).list();
        // The deletes run one by one outside a transaction, so a failure midway leaves the earlier
        // rows already removed.
        for (EHFeedUser user : unfollowed) {
            dao.delete(user);
        }
        EasyhuntApp.eventBus.post(new events.PingEvent());
    }
}
