/*
 * Rewrites the track colour stored with every local dog whose device id equals deviceId, setting
 * it to color; both are fixed at construction and the Void argument is ignored.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogDao;
import app.hunting.dbupdate.AnimalRepository;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;
import java.util.function.Consumer;

/**
 * After the server took a tracker's new track colour, gives it to the dogs wearing the tracker,
 * whose tracks are drawn in it.
 */
public final class TrackerColorAction implements Consumer<Void> {
    public final String deviceId;
    public final String color;

    public TrackerColorAction(String deviceId, String color) {
        this.deviceId = deviceId;
        this.color = color;
    }

    @Override
    public final void accept(Void unused) {
        EHDogDao dao = AnimalRepository.getDaoSession().getEHDogDao();
        // where takes one condition plus varargs, and the empty array adds none, so the match is
        // on deviceId alone and can give zero, one or several dogs.
        List<EHDog> dogs = dao.queryBuilder().where(EHDogDao.Properties.DeviceId.eq(this.deviceId), new WhereCondition[0]).list();
        for (EHDog dog : dogs) {
            dog.setTrackColor(this.color);
            // Each dog is written back on its own; with no match nothing is written.
            dao.update(dog);
        }
    }
}
