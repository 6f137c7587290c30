/*
 * Mapping step that ignores its input list and returns every stored conversation, read by an
 * unfiltered query on the local conversation DAO.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.Function;

import app.hunting.dbupdate.AnimalRepository;

public final class ConversationListFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        List list = (List) obj;
        return AnimalRepository.getDaoSession().getEHSyledorConversationDao().queryBuilder().list();
    }
}
