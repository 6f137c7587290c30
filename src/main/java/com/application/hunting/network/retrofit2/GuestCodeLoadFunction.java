/*
 * Mapping step that takes a guest code, keeps only its id, and returns the locally stored guest
 * code with that id, or null when none is stored.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dao.EHGuestCodeDao;

import java.util.function.Function;

import app.hunting.dbupdate.AnimalRepository;

public final class GuestCodeLoadFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Long id = ((EHGuestCode) obj).getId();
        return (EHGuestCode) AnimalRepository.getDaoSession().getEHGuestCodeDao().queryBuilder().where(EHGuestCodeDao.Properties.Id.eq(id)).unique();
    }
}
