package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers createFeedWithImage until call(); both arguments are passed through unchanged on each
 * call.
 */
public final class RequestHeadersCall implements Callable {

    public final HuntingApiClient service;
    public final okhttp3.RequestBody request;
    public final okhttp3.MultipartBody.Part headers;

    public RequestHeadersCall(HuntingApiClient service, okhttp3.RequestBody request, okhttp3.MultipartBody.Part headers) {
        this.service = service;
        this.request = request;
        this.headers = headers;
    }

    @Override
    public Object call() {
        return service.dataSource.createFeedWithImage(request, headers);
    }
}
