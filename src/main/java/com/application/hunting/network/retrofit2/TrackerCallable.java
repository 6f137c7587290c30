/*
 * Deferred call that sends the held ETracker to the client's dataSource to create a tracker and
 * returns that call's result; no request is made before call() runs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.etracks.ETracker;

import java.util.concurrent.Callable;

public final class TrackerCallable implements Callable {
    public final HuntingApiClient service;
    public final ETracker tracker;

    public TrackerCallable(HuntingApiClient service, ETracker tracker) {
        this.service = service;
        this.tracker = tracker;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ETracker tracker = this.tracker;
        return this.service.dataSource.createTracker(tracker);
    }
}
