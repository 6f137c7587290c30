/*
 * Defers setting a bark indicator. call() passes the BarkIndicatorRequest stored at construction
 * to the data source's setBarkIndicator and returns its result, so nothing is sent before call()
 * runs.
 */
package com.application.hunting.network.retrofit2;

import trackers.BarkIndicatorRequest;

import java.util.concurrent.Callable;

public final class RequestCallC implements Callable {

    @Override
    public final Object call() {


        final BarkIndicatorRequest request = this.request;
        return this.service.dataSource.setBarkIndicator(request);
    }

    public final HuntingApiClient service;
    public final BarkIndicatorRequest request;

    public RequestCallC(final HuntingApiClient service, final BarkIndicatorRequest request) {
        super();
        this.service = service;
        this.request = request;
    }

}
