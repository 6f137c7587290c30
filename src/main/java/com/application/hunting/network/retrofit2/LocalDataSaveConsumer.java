/*
 * Saves a list of statuses locally inside one transaction and broadcasts the outcome: it opens a
 * writable database, creates a new DAO session, runs a LocalSaveTransaction with callInTx and
 * posts the returned LocalSyncResultEvent on the application bus.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;

import appevents.LocalSyncResultEvent;
import app.hunting.dbupdate.AnimalRepository;
import app.hunting.dbupdate.LocalSaveTransaction;
import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.function.Consumer;

public final class LocalDataSaveConsumer implements Consumer<List> {

  @Override
  public final void accept(List statuses) {
    statuses.size();
    SQLiteDatabase db = AnimalRepository.getOpenHelper().getWritableDatabase();
    DaoSession session = new DaoMaster(db).newSession();
    LocalSyncResultEvent result = null;
    // If the transaction throws, the exception is caught below and only its message is read, so no
    // result event is posted for that failure.
    try {
      LocalSaveTransaction transaction = new LocalSaveTransaction(session, statuses);
      result = (LocalSyncResultEvent) session.callInTx(transaction);
      EventBus eventBus = EasyhuntApp.eventBus;
      eventBus.post(result);
    } catch (Exception exception) {
      String message = exception.getMessage();
    }
  }
}
