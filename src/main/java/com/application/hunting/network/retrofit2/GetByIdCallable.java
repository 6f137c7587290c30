/*
 * Defers a feed profile lookup: call() passes the stored primitive id to dataSource.getFeedProfile
 * and returns its result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class GetByIdCallable implements Callable {
    public final HuntingApiClient repository;
    public final long id;

    public GetByIdCallable(HuntingApiClient repository, long id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final Object call() {
        long id = this.id;
        return this.repository.dataSource.getFeedProfile(id);
    }
}
