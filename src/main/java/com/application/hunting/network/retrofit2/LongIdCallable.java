/*
 * Deferred call that lists the trackers for the handheld with the stored id through the client's
 * dataSource and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LongIdCallable implements Callable {
    public final HuntingApiClient service;
    public final long id;

    public LongIdCallable(HuntingApiClient service, long id) {
        this.service = service;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        long id = this.id;
        return this.service.dataSource.listTrackersByHandheld(id);
    }
}
