/*
 * Callable that, when run, fetches the hunting report with the stored boxed id from the client's
 * dataSource and returns that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceCallByLongId implements Callable {

    public final HuntingApiClient service;
    public final Long id;

    public ServiceCallByLongId(HuntingApiClient service, Long id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public Object call() {
        return service.dataSource.getHuntingReport(id);
    }
}
