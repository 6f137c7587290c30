/*
 * Defers fetching the map settings from the repository's data source until call() runs, and
 * returns that call's result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchVersionCallable implements Callable {
    public final HuntingApiClient repository;

    public FetchVersionCallable(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return repository.dataSource.getMapSettings();
    }
}
