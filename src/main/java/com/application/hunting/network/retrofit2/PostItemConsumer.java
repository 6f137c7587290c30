/*
 * Success step for a reply: it inserts the returned post, or replaces the stored row with the same
 * key, so a repeated answer causes no duplicate.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import com.application.hunting.dao.EHSyledorConversationItem;

import java.util.function.Consumer;

/**
 * Stores the post the server created for a reply (mconversation/reply), so the conversation shows
 * it before the next full load.
 */
public final class PostItemConsumer implements Consumer<EHSyledorConversationItem> {

    @Override
    public final void accept(EHSyledorConversationItem item) {
        AnimalRepository.getDaoSession().getEHSyledorConversationItemDao().insertOrReplace(item);
    }
}
