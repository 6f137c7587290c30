/*
 * Callable that, when run, posts the position entry captured at construction through the client's
 * dataSource postPosition method and returns that result unchanged.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.PositionEntry;

import java.util.concurrent.Callable;

public final class PositionCall implements Callable {

    public final HuntingApiClient service;
    public final PositionEntry position;

    public PositionCall(HuntingApiClient service, PositionEntry position) {
        this.service = service;
        this.position = position;
    }

    @Override
    public Object call() {
        return service.dataSource.postPosition(position);
    }
}
