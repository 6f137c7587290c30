/*
 * Defers listing the items of one conversation. call() passes the boxed id stored at construction
 * to listConversationItems and returns that result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdCall implements Callable {
    @Override
    public final Object call() {

        return this.service.dataSource.listConversationItems(this.id);
    }

    public final HuntingApiClient service;
    public final Long id;

    public IdCall(final HuntingApiClient service, final Long id) {
        super();
        this.service = service;
        this.id = id;
    }

}
