/*
 * Callable that, when run, deletes the hunt stand with the stored id through the client's
 * dataSource and returns that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceCallLongC implements Callable {

    public final HuntingApiClient service;
    public final long id;

    public ServiceCallLongC(HuntingApiClient service, long id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public Object call() {
        return service.dataSource.deleteHuntStand(id);
    }
}
