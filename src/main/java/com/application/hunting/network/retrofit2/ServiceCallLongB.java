/*
 * Callable that, when run, deletes the user with the stored id through the client's dataSource and
 * returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceCallLongB implements Callable {

    public final HuntingApiClient service;
    public final long id;

    public ServiceCallLongB(HuntingApiClient service, long id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public Object call() {
        return service.dataSource.deleteUser(id);
    }
}
