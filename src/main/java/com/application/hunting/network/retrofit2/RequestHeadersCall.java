/*
 * Callable that, when run, creates a feed post with an image by passing the stored request body
 * and file part to the client's dataSource createFeedWithImage, returning its result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class RequestHeadersCall implements Callable {

    public final HuntingApiClient service;
    public final okhttp3.RequestBody request;
    public final okhttp3.MultipartBody.Part filePart;

    public RequestHeadersCall(HuntingApiClient service, okhttp3.RequestBody request, okhttp3.MultipartBody.Part filePart) {
        this.service = service;
        this.request = request;
        this.filePart = filePart;
    }

    @Override
    public Object call() {
        return service.dataSource.createFeedWithImage(request, filePart);
    }
}
