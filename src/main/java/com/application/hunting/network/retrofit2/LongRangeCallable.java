/*
 * Defers a calendar events listing between two boxed bounds: call() passes from and to unchanged,
 * nulls included, to dataSource.listCalendarEvents.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LongRangeCallable implements Callable {
    public final HuntingApiClient repository;
    public final Long from;
    public final Long to;

    public LongRangeCallable(HuntingApiClient repository, Long l, Long l2) {
        this.repository = repository;
        this.from = l;
        this.to = l2;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.listCalendarEvents(this.from, this.to);
    }
}
