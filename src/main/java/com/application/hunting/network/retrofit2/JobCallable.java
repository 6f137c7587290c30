/*
 * Defers a request for today's hunts: call() returns the result of dataSource.listTodayHunts
 * unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class JobCallable implements Callable {
    public final HuntingApiClient repository;

    public JobCallable(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.listTodayHunts();
    }
}
