/*
 * Defers a paged personal-images request for the stored id until call() runs and returns the data
 * source's result, passing a fixed 36 as second argument.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class QueryCallable2 implements Callable {
    public final HuntingApiClient apiClient;
    public final long id;

    public QueryCallable2(HuntingApiClient apiClient, long id) {
        this.apiClient = apiClient;
        this.id = id;
    }

    @Override
    public final Object call() {
        return this.apiClient.dataSource.listPersonalImagesPage(this.id, 36);
    }
}
