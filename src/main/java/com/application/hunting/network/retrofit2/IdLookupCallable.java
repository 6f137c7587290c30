/*
 * Defers a calendar event lookup: call() passes the stored boxed id unchanged to
 * dataSource.getCalendarEvent and returns the result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdLookupCallable implements Callable {
    public final HuntingApiClient repository;
    public final Long id;

    public IdLookupCallable(HuntingApiClient repository, Long l) {
        this.repository = repository;
        this.id = l;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.getCalendarEvent(this.id);
    }
}
