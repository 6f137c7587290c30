/*
 * Defers deleting the hunt activity identified by the stored start and end values. When call()
 * runs, both Longs pass unchanged, nulls included, to the data source.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class RangeCallable implements Callable {
    public final HuntingApiClient repository;
    public final Long start;
    public final Long end;

    public RangeCallable(HuntingApiClient repository, Long start, Long end) {
        this.repository = repository;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object call() {
        return repository.dataSource.deleteHuntActivity(start, end);
    }
}
