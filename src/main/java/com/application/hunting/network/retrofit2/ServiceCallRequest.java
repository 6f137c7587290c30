/*
 * Callable that, when run, creates a hunt stand by passing the stored stand request and the
 * multipart part held in the field named call to the client's dataSource createHuntStand,
 * returning that result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHStand;

import java.util.concurrent.Callable;

public final class ServiceCallRequest implements Callable {

    public final HuntingApiClient service;
    public final EHStand.Request request;
    public final okhttp3.MultipartBody.Part call;

    public ServiceCallRequest(HuntingApiClient service, EHStand.Request request, okhttp3.MultipartBody.Part call) {
        this.service = service;
        this.request = request;
        this.call = call;
    }

    @Override
    public Object call() {
        return service.dataSource.createHuntStand(request, call);
    }
}
