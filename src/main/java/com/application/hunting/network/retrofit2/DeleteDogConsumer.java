/*
 * Removes the local records tied to one device id; the Void input is ignored. If a dog row with
 * that id is found, its tracker, its position row and then the dog itself are deleted. Separately,
 * a delete-by-device-id task runs against the tracker table in the second database.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogDao;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHDogPositionDao;

import app.data.DeleteTrackersByDeviceId;
import app.data.TrackerDao;
import app.hunting.dbupdate.AnimalRepository;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.WhereCondition;

import java.util.function.Consumer;

public final class DeleteDogConsumer implements Consumer {
    public final HuntingApiClient repository;
    public final String deviceId;

    public DeleteDogConsumer(HuntingApiClient repository, String deviceId) {
        this.repository = repository;
        this.deviceId = deviceId;
    }

    @Override
    public final void accept(Object value) {
        Void result = (Void) value;
        this.repository.getClass();
        String deviceId = this.deviceId;
        // A null device id skips every deletion, the tracker-table task included.
        if (deviceId != null) {
            AbstractDao dogsDao = AnimalRepository.getDaoSession().getEHDogDao();
            // unique() returns null when no dog matches and throws when more than one does, so
            // each device id is expected to belong to at most one dog.
            EHDog dog = (EHDog) dogsDao.queryBuilder().where(EHDogDao.Properties.DeviceId.eq(deviceId), new WhereCondition[0]).unique();
            if (dog != null) {
                AnimalRepository.getDaoSession().getEHTrackerDao().delete(dog.getTracker());

                AbstractDao positionsDao = AnimalRepository.getDaoSession().getEHDogPositionDao();
                EHDogPosition pos = (EHDogPosition) positionsDao.queryBuilder().where(EHDogPositionDao.Properties.DeviceId.eq(deviceId), new WhereCondition[0]).unique();
                if (pos != null) {
                    AnimalRepository.getDaoSession().getEHDogPositionDao().delete(pos);
                }
                AnimalRepository.getDaoSession().getEHDogDao().delete(dog);
            }

            // This runs even when no dog row was found, so tracker entries are cleared in either
            // case.
            TrackerDao tracker = (TrackerDao) HuntingApiClient.getDao();
            androidx.room.n0_2.a(tracker.database, new DeleteTrackersByDeviceId(deviceId));
        }
    }
}
