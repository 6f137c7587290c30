/*
 * Defers a feed request for the stored id until call() runs, then returns whatever the data
 * source's listFeed gives for that id and a fixed 12.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchCallable2 implements Callable {
    public final HuntingApiClient apiClient;
    public final long id;

    public FetchCallable2(HuntingApiClient apiClient, long id) {
        this.apiClient = apiClient;
        this.id = id;
    }

    @Override
    public final Object call() {
        return this.apiClient.dataSource.listFeed(this.id, 12);
    }
}
