/*
 * Callable that, when run, fetches the user's own feed profile through the client's dataSource and
 * returns that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class OwnFeedProfileCall implements Callable {

    public final HuntingApiClient service;

    public OwnFeedProfileCall(HuntingApiClient service) {
        this.service = service;
    }

    @Override
    public Object call() {
        return service.dataSource.getOwnFeedProfile();
    }
}
