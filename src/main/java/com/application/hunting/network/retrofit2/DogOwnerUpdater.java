/*
 * Consumer that, whatever value it receives, writes the held owner name and owner id onto the
 * local dog record with dogId and saves that record.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogDao;

import java.util.function.Consumer;

import app.hunting.dbupdate.AnimalRepository;

public final class DogOwnerUpdater implements Consumer {
    public final Long dogId;
    public final String ownerName;
    public final Long ownerId;

    public DogOwnerUpdater(Long dogId, Long ownerId, String ownerName) {
        this.dogId = dogId;
        this.ownerName = ownerName;
        this.ownerId = ownerId;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // unique() gives at most one dog; when none is stored under dogId nothing is written and
        // no record is created.
        EHDog eHDog = (EHDog) AnimalRepository.getDaoSession().getEHDogDao().queryBuilder().where(EHDogDao.Properties.Id.eq(this.dogId)).unique();
        if (eHDog != null) {
            eHDog.setOwnerName(this.ownerName);
            eHDog.setOwnerId(this.ownerId);
            AnimalRepository.getDaoSession().getEHDogDao().update(eHDog);
        }
    }
}
