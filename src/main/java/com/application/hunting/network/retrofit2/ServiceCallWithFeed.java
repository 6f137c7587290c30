/*
 * Deferred call that sends the held CommentUpdate to the client's dataSource to update a feed
 * comment and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.feed.CommentUpdate;

import java.util.concurrent.Callable;

public final class ServiceCallWithFeed implements Callable {
    public final HuntingApiClient service;
    public final CommentUpdate commentUpdate;

    public ServiceCallWithFeed(HuntingApiClient service, CommentUpdate commentUpdate) {
        this.service = service;
        this.commentUpdate = commentUpdate;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CommentUpdate feed = this.commentUpdate;
        // Nothing is sent until call() runs, and each run sends the same CommentUpdate again.
        return this.service.dataSource.updateFeedComment(feed);
    }
}
