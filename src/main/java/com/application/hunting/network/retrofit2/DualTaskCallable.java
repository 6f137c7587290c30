/*
 * Holds one of two deferred data-source updates, chosen by kind. The payload is cast to the
 * matching request type only when call() runs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.feed.FeedRequest;

import calendar.CalendarInvitationRequest;

import java.util.concurrent.Callable;

public final class DualTaskCallable implements Callable {
    /**
     * 0 selects the feed update; every other value, not only 1, selects the calendar invitation
     * update.
     */
    public final int kind;
    public final HuntingApiClient repository;
    public final Object payload;

    public DualTaskCallable(HuntingApiClient repository, Object payload, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                FeedRequest feedRequest = (FeedRequest) this.payload;
                return repository.dataSource.updateFeed(feedRequest);
            default:
                // A payload of any other type throws ClassCastException here, at call time.
                CalendarInvitationRequest invitation = (CalendarInvitationRequest) this.payload;
                return repository.dataSource.updateCalendarInvitation(invitation);
        }
    }
}
