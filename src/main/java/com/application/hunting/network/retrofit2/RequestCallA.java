/*
 * Defers posting a chat message. call() passes the ChatMessageRequest stored at construction to
 * the data source's postChatMessage and returns its result. Nothing is sent until call() is
 * invoked.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ChatMessageRequest;

import java.util.concurrent.Callable;

public final class  RequestCallA implements Callable {

    @Override
    public final Object call() {

        final ChatMessageRequest request = this.request;
        return this.service.dataSource.postChatMessage(request);
    }

    public final HuntingApiClient service;
    public final ChatMessageRequest request;

    public RequestCallA(final HuntingApiClient service, final ChatMessageRequest request) {
        super();
        this.service = service;
        this.request = request;
    }

}
