/*
 * Deferred call that asks the client's dataSource for the ids of unread conversations and returns
 * that call's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceNoArgCallable implements Callable {
    public final HuntingApiClient service;

    public ServiceNoArgCallable(HuntingApiClient service) {
        this.service = service;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.service.dataSource.listUnreadConversationIds();
    }
}
