/*
 * Result step after the reply was saved: it looks the post up again by the returned item's id and
 * delivers the stored copy instead of the received one.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.dbupdate.AnimalRepository;

import com.application.hunting.dao.EHSyledorConversationItem;

import java.util.function.Function;

/**
 * After a reply was stored, hands on the stored post with the new post's id.
 */
public final class PostItemErrorFunction implements Function<Object, Object> {

    @Override
    public final Object apply(Object item) {
        return AnimalRepository.getConversationItem(((EHSyledorConversationItem) item).getId());
    }
}
