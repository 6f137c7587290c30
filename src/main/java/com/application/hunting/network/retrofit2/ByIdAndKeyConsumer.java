/*
 * Success step for deleting an attachment: it reads the stored post by id, removes the file name
 * from a copy of its file list and updates the row.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversationItem;

import app.hunting.dbupdate.AnimalRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * After an attachment was deleted from a post (mconversation/delete-file/{postId}?filename), drops
 * that file name from the stored post. A post that is not stored is left alone.
 */
public final class ByIdAndKeyConsumer implements Consumer<Void> {
    public final Long postId;
    public final String filename;

    public ByIdAndKeyConsumer(Long postId, String filename) {
        this.postId = postId;
        this.filename = filename;
    }

    @Override
    public final void accept(Void unused) {
        EHSyledorConversationItem item = AnimalRepository.getConversationItem(this.postId);
        // A post missing from the store, or one without a file list, ends the step with no write.
        if (item == null || item.getFiles() == null) {
            return;
        }
        // The list is copied first, so the list object taken from the item is not changed in
        // place.
        List<String> files = new ArrayList<>(item.getFiles());
        // remove drops only the first equal name; a name not in the list leaves it as it was, and
        // the row is still written.
        files.remove(this.filename);
        item.setFiles(files);
        AnimalRepository.getDaoSession().getEHSyledorConversationItemDao().update(item);
    }
}
