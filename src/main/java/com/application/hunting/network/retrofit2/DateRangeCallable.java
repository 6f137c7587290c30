/*
 * Defers a data-source request for a hunt activity item bounded by start and end values; call()
 * passes both boxed Longs through unchanged, nulls included.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class DateRangeCallable implements Callable {
    public final HuntingApiClient repository;
    public final Long start;
    public final Long end;

    public DateRangeCallable(HuntingApiClient repository, Long start, Long end) {
        this.repository = repository;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object call() {
        return repository.dataSource.getHuntActivityItem(start, end);
    }
}
