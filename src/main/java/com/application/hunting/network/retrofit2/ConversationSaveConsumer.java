/*
 * Stores a single received conversation, then runs the repository's conversation processing on the
 * same one-element list with false as the flag.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;
import com.application.hunting.dao.EHSyledorConversation;

import java.util.Collections;
import java.util.function.Consumer;

public final class ConversationSaveConsumer implements Consumer {
    @Override
    public final void accept(final Object obj) {


        final EHSyledorConversation conversation = (EHSyledorConversation) obj;
        // Saving comes first, so the processing step runs after the conversation has been written.
        AnimalRepository.saveConversations(Collections.singletonList(conversation));
        AnimalRepository.processConversations(Collections.singletonList(conversation), false);

    }


}
