/*
 * Deferred call that creates a dog through the client's dataSource, sending the held DogDraft and
 * the multipart part in one request, and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import app.menu.DogDraft;

public final class ServiceCallWithRequest implements Callable {
    public final HuntingApiClient service;
    public final DogDraft dogDraft;
    public final okhttp3.MultipartBody.Part body;

    public ServiceCallWithRequest(HuntingApiClient service, DogDraft dogDraft, okhttp3.MultipartBody.Part body) {
        this.service = service;
        this.dogDraft = dogDraft;
        this.body = body;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        okhttp3.MultipartBody.Part body = this.body;
        return this.service.dataSource.createDog(this.dogDraft, body);
    }
}
