/*
 * Defers a game camera info request: call() passes the stored camera id to
 * dataSource.getGameCameraInfo and returns the response unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LongFetchCallable implements Callable {
    public final HuntingApiClient repository;
    public final long gameCameraId;

    public LongFetchCallable(HuntingApiClient repository, long j) {
        this.repository = repository;
        this.gameCameraId = j;
    }

    @Override
    public final Object call() {
        long j = this.gameCameraId;
        return this.repository.dataSource.getGameCameraInfo(j);
    }
}
