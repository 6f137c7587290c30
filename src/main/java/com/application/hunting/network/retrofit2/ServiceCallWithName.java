/*
 * Deferred call that passes the stored name to the dataSource's shutdownEtrack request and returns
 * that request's result once call() runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceCallWithName implements Callable {
    public final HuntingApiClient service;
    public final String name;

    public ServiceCallWithName(HuntingApiClient service, String name) {
        this.service = service;
        this.name = name;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String name = this.name;
        return this.service.dataSource.shutdownEtrack(name);
    }
}
