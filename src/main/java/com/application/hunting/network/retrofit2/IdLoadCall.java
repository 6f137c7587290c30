/*
 * Defers listing followers for a primitive long id captured at construction. call() forwards the
 * id to listFollowers and returns the data source's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdLoadCall implements Callable {

    @Override
    public final Object call() {
        final long id = this.id;
        return this.service.dataSource.listFollowers(id);
    }

    public final HuntingApiClient service;
    public final long id;

    public IdLoadCall(final HuntingApiClient service, final long id) {
        super();
        this.service = service;
        this.id = id;
    }

}
