/*
 * Defers creating a hunt activity: call() sends the hunter expectation id, plus the multipart body
 * held in the field named callback, to dataSource.createHuntActivity.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdRequestCallable implements Callable {
    public final HuntingApiClient repository;
    public final Long hunterExpectationId;
    public final okhttp3.MultipartBody callback;

    public IdRequestCallable(HuntingApiClient repository, Long l, okhttp3.MultipartBody callback) {
        this.repository = repository;
        this.hunterExpectationId = l;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.createHuntActivity(this.hunterExpectationId, this.callback);
    }
}
