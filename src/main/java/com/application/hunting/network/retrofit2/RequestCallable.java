/*
 * Defers updating a hunt stand: call() sends the stand id, the request object and the multipart
 * part held in callback to dataSource.updateHuntStand.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHStand;

import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {
    public final HuntingApiClient repository;
    public final long standId;
    public final EHStand.Request request;
    public final okhttp3.MultipartBody.Part callback;

    public RequestCallable(HuntingApiClient repository, long j, EHStand.Request request, okhttp3.MultipartBody.Part callback) {
        this.repository = repository;
        this.standId = j;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        okhttp3.MultipartBody.Part callback = this.callback;
        // The fields are final and set once, so calling call() again resends the same stand id,
        // request and part.
        return this.repository.dataSource.updateHuntStand(this.standId, this.request, callback);
    }
}
