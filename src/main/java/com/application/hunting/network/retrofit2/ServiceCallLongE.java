/*
 * Callable that, when run, requests the following list for the stored id from the client's
 * dataSource and returns that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceCallLongE implements Callable {

    public final HuntingApiClient service;
    public final long id;

    public ServiceCallLongE(HuntingApiClient service, long id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public Object call() {
        return service.dataSource.listFollowing(id);
    }
}
