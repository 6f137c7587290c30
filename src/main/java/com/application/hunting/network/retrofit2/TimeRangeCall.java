/*
 * Callable that, when run, lists the personal feed between the stored start and end times through
 * the client's dataSource and returns that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class TimeRangeCall implements Callable {

    public final HuntingApiClient service;
    public final long startTime;
    public final long endTime;

    public TimeRangeCall(HuntingApiClient service, long startTime, long endTime) {
        this.service = service;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public Object call() {
        // Each request asks for a fixed page of 12 entries.
        final int pageSize = 12;
        return service.dataSource.listPersonalFeedFrom(startTime, endTime, pageSize);
    }
}
