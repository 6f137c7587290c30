/*
 * Deferred call that asks the client's dataSource to create a temporary guest code for the stored
 * id; the request only happens when call() runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdServiceCallable implements Callable {
    public final HuntingApiClient service;
    public final Long id;

    public IdServiceCallable(HuntingApiClient service, Long id) {
        this.service = service;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.service.dataSource.createTempGuestCode(this.id);
    }
}
