/*
 * Defers a team feed request: call() asks dataSource.listTeamFeed for the stored team id, with a
 * fixed second argument of 12.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchWithLimitCallable implements Callable {
    public final HuntingApiClient repository;
    public final long teamId;

    public FetchWithLimitCallable(HuntingApiClient repository, long j) {
        this.repository = repository;
        this.teamId = j;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.listTeamFeed(this.teamId, 12);
    }
}
