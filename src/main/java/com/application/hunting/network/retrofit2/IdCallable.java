/*
 * Deferred call that fetches the hunt report feed for the stored id through the client's
 * dataSource and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdCallable implements Callable {
    public final HuntingApiClient service;
    public final Long id;

    public IdCallable(HuntingApiClient service, Long id) {
        this.service = service;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.service.dataSource.getHuntReportFeed(this.id);
    }
}
