/*
 * Defers the sendSmsMessage request. call() passes the EventRequestBody stored at construction to
 * the data source and returns its result. Nothing is sent before call() runs.
 */
package com.application.hunting.network.retrofit2;

import calendar.EventRequestBody;

import java.util.concurrent.Callable;

public final class RequestCallB implements Callable {
    @Override
    public final Object call() {

        final EventRequestBody request = this.request;
        return this.service.dataSource.sendSmsMessage(request);
    }

    public final HuntingApiClient service;
    public final EventRequestBody request;

    public RequestCallB(final HuntingApiClient service, final EventRequestBody request) {
        super();
        this.service = service;
        this.request = request;
    }

}
