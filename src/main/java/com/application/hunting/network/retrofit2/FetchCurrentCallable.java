/*
 * Wraps one call to the client's data source clearUnfollowed so it runs only when call() is
 * invoked, returning its result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchCurrentCallable implements Callable {
    public final HuntingApiClient apiClient;

    public FetchCurrentCallable(HuntingApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final Object call() {
        return this.apiClient.dataSource.clearUnfollowed();
    }
}
