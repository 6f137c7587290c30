/*
 * Defers posting a feed comment. call() passes the comment request stored at construction to the
 * data source's createFeedComment and returns the result. The request is sent only when call()
 * runs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.feed.FeedComment;

import java.util.concurrent.Callable;

public final class FeedCommentCall implements Callable {

    @Override
    public final Object call() {

        final FeedComment.CommentRequest commentRequest = this.request;
        return this.service.dataSource.createFeedComment(commentRequest);
    }

    public final HuntingApiClient service;
    public final FeedComment.CommentRequest request;

    public FeedCommentCall(final HuntingApiClient service, final FeedComment.CommentRequest request) {
        super();
        this.service = service;
        this.request = request;
    }

}
