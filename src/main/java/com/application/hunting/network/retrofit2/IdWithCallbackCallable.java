/*
 * Defers updating a hunt activity: call() sends the stored id and the multipart body held in
 * callback to dataSource.updateHuntActivity.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdWithCallbackCallable implements Callable {
    public final HuntingApiClient repository;
    public final Long id;
    public final okhttp3.MultipartBody callback;

    public IdWithCallbackCallable(HuntingApiClient repository, Long l, okhttp3.MultipartBody callback) {
        this.repository = repository;
        this.id = l;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.updateHuntActivity(this.id, this.callback);
    }
}
