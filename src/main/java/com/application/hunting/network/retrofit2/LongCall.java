/*
 * Defers loading the calendar event feed for a boxed id. call() forwards the id to
 * getCalendarEventFeed and returns the result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LongCall implements Callable {

    @Override
    public final Object call() {
        return service.dataSource.getCalendarEventFeed(id);
    }

    public final HuntingApiClient service;
    public final Long id;

    public LongCall(final HuntingApiClient service, final Long id) {
        super();
        this.service = service;
        this.id = id;
    }

}
