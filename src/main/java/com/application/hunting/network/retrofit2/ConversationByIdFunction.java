/*
 * Maps an incoming conversation to the copy held in the local database, matching rows by the
 * conversation's id.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationDao;

import java.util.function.Function;

public final class ConversationByIdFunction implements Function {


    @Override
    public final Object apply(final Object obj) {


        final EHSyledorConversation item = (EHSyledorConversation) obj;
        final Long id = item.getId();
        // unique() returns null when no stored row has this id, so a conversation that was never
        // saved yields null.
        final EHSyledorConversation conversation = (EHSyledorConversation) AnimalRepository.getDaoSession().getEHSyledorConversationDao().queryBuilder()
                .where(EHSyledorConversationDao.Properties.Id.eq(id)).unique();
        return conversation;
    }

}
