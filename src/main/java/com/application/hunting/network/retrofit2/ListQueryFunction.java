/*
 * Mapping step that pairs the incoming list with the tracker DAO in an InsertTrackersTransaction
 * and returns the result of androidx.room.n0_2.a for the DAO's database and that transaction.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.Function;

import app.data.InsertTrackersTransaction;
import app.data.TrackerDao;

public final class ListQueryFunction implements Function {
    public final HuntingApiClient service;

    public ListQueryFunction(HuntingApiClient service) {
        this.service = service;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        List list = (List) obj;
        this.service.getClass();
        // getDao() is static and its result is cast to TrackerDao, so a DAO of any other type
        // throws ClassCastException.
        TrackerDao dao = (TrackerDao) HuntingApiClient.getDao();
        return androidx.room.n0_2.a(dao.database, new InsertTrackersTransaction(dao, list));
    }
}
