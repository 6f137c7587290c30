/*
 * Defers sending a tracker update. The tracker is converted with forSending() only when call()
 * runs, and the converted value goes to updateTracker, whose result is returned.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.etracks.ETracker;

import java.util.concurrent.Callable;

public final class TrackerSendCall implements Callable {

    @Override
    public final Object call() {

        return this.service.dataSource.updateTracker(this.tracker.forSending());
    }

    public final HuntingApiClient service;
    public final ETracker tracker;

    public TrackerSendCall(final HuntingApiClient service, final ETracker tracker) {
        super();
        this.service = service;
        this.tracker = tracker;
    }

}
