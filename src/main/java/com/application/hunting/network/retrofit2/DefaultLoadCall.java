/*
 * Defers loading the hunt type list. call() returns the result of the data source's listHuntTypes,
 * and nothing is requested before call() runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class DefaultLoadCall implements Callable {

    @Override
    public final Object call() {
        return this.service.dataSource.listHuntTypes();
    }

    public final HuntingApiClient service;

    public DefaultLoadCall(final HuntingApiClient service) {
        super();
        this.service = service;
    }

}
