/*
 * Callable that, when RequestExecutor runs it, builds the calendar events call from start with
 * Long.MAX_VALUE as the end.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Lists the calendar events from the given start onward: the list endpoint with no upper bound.
 */
public final class FeedFromDateCall implements Callable {

    public final HuntingApiClient service;
    public final long start;

    public FeedFromDateCall(HuntingApiClient service, long start) {
        this.service = service;
        this.start = start;
    }

    @Override
    public Object call() {
        // Long.MAX_VALUE as the end leaves the range open, so every event from start onward is
        // listed.
        return service.dataSource.listCalendarEvents(start, Long.MAX_VALUE);
    }
}
