/*
 * Copies a new subject and text onto the conversation item stored under a fixed id, then writes
 * that item back through the item DAO.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;
import com.application.hunting.dao.EHSyledorConversationItem;

import java.util.function.Consumer;

public final class ConversationItemUpdateConsumer implements Consumer {



    @Override
    public final void accept(final Object obj) {

        // The accepted value is only cast. The edit always targets the item stored under this.id,
        // not the incoming one.
        final EHSyledorConversationItem conversationItem = (EHSyledorConversationItem) obj;

        final EHSyledorConversationItem baseItem = AnimalRepository.getConversationItem(this.id);
        // If no item is stored under the id, nothing is written and no error is raised.
        if (baseItem != null) {
            baseItem.setSubject(this.subject);
            baseItem.setText(this.text);
            AnimalRepository.getDaoSession().getEHSyledorConversationItemDao().update(baseItem);
        }


    }

    public final Long id;
    public final String subject;
    public final String text;

    public ConversationItemUpdateConsumer(final Long id, final String subject, final String text) {
        super();
        this.id = id;
        this.subject = subject;
        this.text = text;
    }


}
