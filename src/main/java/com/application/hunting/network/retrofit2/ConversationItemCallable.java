/*
 * Deferred call that, when run, sends one of two conversation requests through the client's
 * dataSource and returns that call's result; kind picks which one.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversationItem;

import java.util.concurrent.Callable;

public final class ConversationItemCallable implements Callable {
    public final int kind;
    public final HuntingApiClient service;
    public final Object request;

    public ConversationItemCallable(HuntingApiClient service, Object request, int kind) {
        this.kind = kind;
        this.service = service;
        this.request = request;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 treats request as a PostRequest and replies to a conversation; every other kind
        // treats it as a Long post id and deletes that post, so a request of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                EHSyledorConversationItem.PostRequest postRequest = (EHSyledorConversationItem.PostRequest) this.request;
                return this.service.dataSource.replyConversation(postRequest);
            default:
                Long postId = (Long) this.request;
                return this.service.dataSource.deleteConversationPost(postId);
        }
    }
}
