/*
 * Deferred call that requests the user list from the client's dataSource when call() runs and
 * returns its result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class NoArgCallable implements Callable {
    public final HuntingApiClient service;

    public NoArgCallable(HuntingApiClient service) {
        this.service = service;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.service.dataSource.listUsers();
    }
}
