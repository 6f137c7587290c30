/*
 * Callable that, when run, sends the stored DogDraft and multipart part to the client's dataSource
 * updateDog method and returns its result; both values are captured at construction time.
 */
package com.application.hunting.network.retrofit2;

import app.menu.DogDraft;

import java.util.concurrent.Callable;

public final class PageRequestCall implements Callable {

    public final HuntingApiClient service;
    public final DogDraft pageRequest;
    public final okhttp3.MultipartBody.Part options;

    public PageRequestCall(HuntingApiClient service, DogDraft pageRequest, okhttp3.MultipartBody.Part options) {
        this.service = service;
        this.pageRequest = pageRequest;
        this.options = options;
    }

    @Override
    public Object call() {
        return service.dataSource.updateDog(pageRequest, options);
    }
}
