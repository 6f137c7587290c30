/*
 * Callable that, when run, deletes the temporary guest code with the stored boxed id through the
 * client's dataSource, returning that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceCallLongF implements Callable {

    public final HuntingApiClient service;
    public final Long id;

    public ServiceCallLongF(HuntingApiClient service, Long id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public Object call() {
        return service.dataSource.deleteTempGuestCode(id);
    }
}
