/*
 * Defers deleting a Garmin unit: call() passes the stored id to dataSource.deleteGarminUnit and
 * returns that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LongLookupCallable2 implements Callable {
    public final HuntingApiClient repository;
    public final long id;

    public LongLookupCallable2(HuntingApiClient repository, long j) {
        this.repository = repository;
        this.id = j;
    }

    @Override
    public final Object call() {
        long j = this.id;
        return this.repository.dataSource.deleteGarminUnit(j);
    }
}
