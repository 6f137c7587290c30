/*
 * Runs after positions were sent: it schedules the alive alarm, marks every given position as sent
 * and writes those flags back through the position DAO in one batch update.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHUserPosition;

import app.hunting.dbupdate.AnimalRepository;
import de.greenrobot.dao.AbstractDao;
import app.background.tasks.PositionTimerScheduler;

import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public final class UserPositionSentConsumer implements Consumer<Void> {

  public final List<EHUserPosition> positions;

  public UserPositionSentConsumer(List<EHUserPosition> positions) {
    this.positions = positions;
  }

  @Override
  public final void accept(Void unused) {
    PositionTimerScheduler.scheduleAliveAlarm();
    Iterator<EHUserPosition> iterator = positions.iterator();
    while (iterator.hasNext()) {
      EHUserPosition position = iterator.next();
      position.setSent(true);
    }
    // An empty list still schedules the alarm but skips the database; marking happens in memory
    // first, so the objects stay flagged even if the update fails.
    if (positions.isEmpty()) {
      return;
    }
    DaoSession session = AnimalRepository.getDaoSession();
    AbstractDao dao = session.getEHUserPositionDao();
    dao.updateInTx((Iterable) positions);
  }
}
