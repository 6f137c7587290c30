/*
 * Defers a dogs listing: call() returns the result of dataSource.listDogs unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class DefaultCallable implements Callable {
    public final HuntingApiClient repository;

    public DefaultCallable(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.listDogs();
    }
}
