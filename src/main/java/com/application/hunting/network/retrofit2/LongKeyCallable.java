/*
 * Defers deleting a feed comment: call() passes the stored comment id to
 * dataSource.deleteFeedComment and returns whatever that call produces.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LongKeyCallable implements Callable {
    public final HuntingApiClient repository;
    public final long commentId;

    public LongKeyCallable(HuntingApiClient repository, long j) {
        this.repository = repository;
        this.commentId = j;
    }

    @Override
    public final Object call() {
        long j = this.commentId;
        return this.repository.dataSource.deleteFeedComment(j);
    }
}
