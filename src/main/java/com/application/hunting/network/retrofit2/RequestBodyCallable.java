/*
 * Deferred call that uploads the held multipart part as the user image through the client's
 * dataSource and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class RequestBodyCallable implements Callable {
    public final HuntingApiClient service;
    public final okhttp3.MultipartBody.Part body;

    public RequestBodyCallable(HuntingApiClient service, okhttp3.MultipartBody.Part body) {
        this.service = service;
        this.body = body;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        okhttp3.MultipartBody.Part body = this.body;
        return this.service.dataSource.updateUserImage(body);
    }
}
