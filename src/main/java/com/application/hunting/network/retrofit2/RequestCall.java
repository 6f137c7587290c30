/*
 * Defers setting a tracker color. call() passes the TrackerColorRequest stored at construction to
 * the data source's setTrackerColor and returns its result, so the request is sent only when
 * call() runs.
 */
package com.application.hunting.network.retrofit2;

import trackers.TrackerColorRequest;

import java.util.concurrent.Callable;

public final class RequestCall implements Callable {

    @Override
    public final Object call() {

        final TrackerColorRequest request = this.request;
        return this.service.dataSource.setTrackerColor(request);
    }

    public final HuntingApiClient service;
    public final TrackerColorRequest request;

    public RequestCall(final HuntingApiClient service, final TrackerColorRequest request) {
        super();
        this.service = service;
        this.request = request;
    }


}
