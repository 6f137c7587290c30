/*
 * Defers fetching game camera images: call() sends the camera id, the next page id and a fixed
 * third argument of 20.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class PagedLongCallable implements Callable {
    public final HuntingApiClient repository;
    public final long gameCameraId;
    public final long nextPageId;

    public PagedLongCallable(HuntingApiClient repository, long j, long j2) {
        this.repository = repository;
        this.gameCameraId = j;
        this.nextPageId = j2;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.listGameCameraImages(this.gameCameraId, this.nextPageId, 20);
    }
}
