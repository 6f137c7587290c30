/*
 * Defers sending a member invitation. call() passes the MemberInvite stored at construction to the
 * data source's sendInvitation and returns the result, so nothing is sent before call() runs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.feed.MemberInvite;

import java.util.concurrent.Callable;

public final class FeedLoadCall implements Callable {

    @Override
    public final Object call() {
        final MemberInvite request = this.request;
        return this.service.dataSource.sendInvitation(request);
    }

    public final HuntingApiClient service;
    public final MemberInvite request;

    public FeedLoadCall(final HuntingApiClient service, final MemberInvite request) {
        super();
        this.service = service;
        this.request = request;
    }

}
