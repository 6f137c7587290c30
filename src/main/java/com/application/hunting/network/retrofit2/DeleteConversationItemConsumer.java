/*
 * Deletes one conversation item from the local database by its stored id when accept runs; the
 * Void argument is ignored.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Consumer;

public final class DeleteConversationItemConsumer implements Consumer<Void> {

    public final Long id;

    public DeleteConversationItemConsumer(Long id) {
        this.id = id;
    }

    @Override
    public void accept(Void aVoid) {
        // Unboxing here means a null id fails before any delete is attempted.
        long itemId = id.longValue();
        AnimalRepository.getDaoSession()
                .getEHSyledorConversationItemDao()
                .deleteByKey(itemId);
    }
}
