/*
 * Deferred call that requests a feed page from the client's dataSource with the fixed argument 12
 * and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class TwelveCallable implements Callable {
    public final HuntingApiClient service;

    public TwelveCallable(HuntingApiClient service) {
        this.service = service;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.service.dataSource.listFeedPage(12);
    }
}
