/*
 * Delays a personal-images request over the stored start and end values until call() runs,
 * returning the data source's result as is.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchRangeCallable implements Callable {
    public final HuntingApiClient apiClient;
    public final long rangeStart;
    public final long rangeEnd;

    public FetchRangeCallable(HuntingApiClient apiClient, long rangeStart, long rangeEnd) {
        this.apiClient = apiClient;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final Object call() {
        // The third argument is a fixed 36, the same value QueryCallable2 passes.
        return this.apiClient.dataSource.listPersonalImages(this.rangeStart, this.rangeEnd, 36);
    }
}
