/*
 * Defers the data-source call that clears blocked followers until call() runs, and returns
 * whatever that call produces.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchCallable implements Callable {
    public final HuntingApiClient repository;

    public FetchCallable(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return repository.dataSource.clearBlockedFollowers();
    }
}
