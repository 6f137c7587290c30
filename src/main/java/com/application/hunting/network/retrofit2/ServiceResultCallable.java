package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers fetchAll until call(). Each call() invokes fetchAll again, with no caching here.
 */
public final class ServiceResultCallable implements Callable {
    public final HuntingApiClient service;

    public ServiceResultCallable(HuntingApiClient service) {
        this.service = service;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.service.dataSource.getActivity();
    }
}
