/*
 * Defers the getSecrets request. call() returns the data source's result unchanged, takes no
 * arguments, and nothing is requested before call() runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceCall4 implements Callable {

    @Override
    public final Object call() {


        return this.service.dataSource.getSecrets();
    }

    public final HuntingApiClient service;

    public ServiceCall4(final HuntingApiClient service) {
        super();
        this.service = service;
    }

}
