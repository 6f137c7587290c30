/*
 * Callable holding a position entry; each call() sends it through the client's dataSource
 * postPosition and returns whatever that method gives back.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.PositionEntry;

import java.util.concurrent.Callable;

public final class PostPositionCall implements Callable {

    public final HuntingApiClient service;
    public final PositionEntry position;

    public PostPositionCall(HuntingApiClient service, PositionEntry position) {
        this.service = service;
        this.position = position;
    }

    @Override
    public Object call() {
        return service.dataSource.postPosition(position);
    }
}
