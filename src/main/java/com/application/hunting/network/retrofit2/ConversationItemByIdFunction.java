/*
 * Looks up a stored conversation item by the id fixed at construction, whatever value is passed
 * in.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;
import com.application.hunting.dao.EHSyledorConversationItem;

import java.util.function.Function;

public final class ConversationItemByIdFunction implements Function {

    @Override
    public final Object apply(final Object obj) {

        // The input is only cast, so a value that is not an item throws ClassCastException. The
        // lookup ignores the input and uses this.id.
        final EHSyledorConversationItem conversationItem = (EHSyledorConversationItem) obj;

        return AnimalRepository.getConversationItem(this.id);
    }

    public final Long id;

    public ConversationItemByIdFunction(final Long id) {
        super();
        this.id = id;
    }

}
