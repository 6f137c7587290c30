/*
 * Defers a hunts listing that passes a fixed second argument of 10.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IntCallable implements Callable {
    public final HuntingApiClient repository;
    public final Integer nextId;

    public IntCallable(HuntingApiClient repository, Integer num) {
        this.repository = repository;
        this.nextId = num;
    }

    @Override
    public final Object call() {
        // nextId is unboxed here, so a null value throws NullPointerException when call() runs.
        return this.repository.dataSource.listHunts(this.nextId.intValue(), 10);
    }
}
