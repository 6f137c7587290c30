/*
 * Deletes every locally stored feed user whose follower state is BLOCKED, then posts a PingEvent
 * on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHFeedUserDao;
import app.hunting.dbupdate.AnimalRepository;
import events.PingEvent;

import java.util.List;
import java.util.function.Consumer;

public final class BlockedUsersRemover implements Consumer<Void> {
    public BlockedUsersRemover() {
    }

    @Override
    public final void accept(Void unused) {
        // A new DaoMaster session is opened over the open helper's readable database, separate
        // from the shared session.
        EHFeedUserDao feedUserDao = new DaoMaster(AnimalRepository.getOpenHelper().getReadableDatabase()).newSession().getEHFeedUserDao();
        List<EHFeedUser> list = feedUserDao.queryBuilder().where(EHFeedUserDao.Properties.FollowerState.eq(EHFeedUser.FeedFollowerState.BLOCKED)).list();
        for (EHFeedUser it : list) {
            feedUserDao.delete(it);
        }
        // The ping is posted after the loop even when no blocked users were found.
        EasyhuntApp.eventBus.post(new PingEvent());
    }
}
