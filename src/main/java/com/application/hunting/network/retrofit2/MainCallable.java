/*
 * Defers a settings request: call() returns whatever dataSource.getSettings produces on the held
 * repository.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class MainCallable implements Callable {
    public final HuntingApiClient repository;

    public MainCallable(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.getSettings();
    }
}
