/*
 * Success step for deleting a map note: it removes the stored chat message row whose key is
 * noteId.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import java.util.function.Consumer;

/**
 * After the server deleted a map note (a chat message), removes it from the local store too.
 */
public final class NoteDeletedAction implements Consumer<Void> {
    public final Long noteId;

    public NoteDeletedAction(Long noteId) {
        this.noteId = noteId;
    }

    @Override
    public final void accept(Void unused) {
        AnimalRepository.getDaoSession().getEHChatMessageDao().deleteByKey(this.noteId);
    }
}
