/*
 * Defers listing the map through the repository's data source until call() runs, and returns that
 * result as is.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadAllCallable implements Callable {
    public final HuntingApiClient repository;

    public LoadAllCallable(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return repository.dataSource.listMap();
    }
}
