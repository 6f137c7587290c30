/*
 * Success step for leaving a conversation: it deletes the stored conversation row by its id.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Consumer;

/**
 * After the user left a conversation (mconversation/disable/{id}), removes it from the local
 * store.
 */
public final class ByLongIdConsumer implements Consumer<Void> {
    public final Long conversationId;

    public ByLongIdConsumer(Long conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public final void accept(Void unused) {
        // Only the conversation row is deleted by this step; its items are not touched here.
        AnimalRepository.getDaoSession().getEHSyledorConversationDao().deleteByKey(this.conversationId);
    }
}
