/*
 * Deferred call that updates the hunt symbol with symbolId through the client's dataSource,
 * passing the held request and multipart part, and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSymbol;

import java.util.concurrent.Callable;

public final class ServiceCallWithRequestBody implements Callable {
    public final HuntingApiClient service;
    public final long symbolId;
    public final EHSymbol.Request request;
    public final okhttp3.MultipartBody.Part body;

    public ServiceCallWithRequestBody(HuntingApiClient service, long symbolId, EHSymbol.Request request, okhttp3.MultipartBody.Part body) {
        this.service = service;
        this.symbolId = symbolId;
        this.request = request;
        this.body = body;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        okhttp3.MultipartBody.Part body = this.body;
        // The arguments go in the order id, request, part.
        return this.service.dataSource.updateHuntSymbol(this.symbolId, this.request, body);
    }
}
