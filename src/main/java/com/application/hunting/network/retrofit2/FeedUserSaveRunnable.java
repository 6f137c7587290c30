/*
 * Writes a list of feed users to the local database and then announces the change: run opens a
 * writable database, creates a new DAO session, stores each user in list order and finally posts a
 * DataChangedEvent on the application bus.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHFeedUser;

import events.DataChangedEvent;
import app.hunting.dbupdate.AnimalRepository;

import de.greenrobot.dao.AbstractDao;

import java.util.Iterator;
import java.util.List;

public final class FeedUserSaveRunnable implements Runnable {

  public final List<EHFeedUser> users;

  public FeedUserSaveRunnable(List<EHFeedUser> users) {
    this.users = users;
  }

  @Override
  public final void run() {
    SQLiteDatabase database = AnimalRepository.getOpenHelper().getWritableDatabase();
    DaoSession session = new DaoMaster(database).newSession();
    AbstractDao dao = session.getEHFeedUserDao();
    Iterator<EHFeedUser> iterator = this.users.iterator();
    while (iterator.hasNext()) {
      EHFeedUser user = iterator.next();
      // insertOrReplace overwrites a user already stored under the same key instead of failing.
      dao.insertOrReplace(user);
    }
    DataChangedEvent event = new DataChangedEvent();
    EasyhuntApp.eventBus.post(event);
  }
}
