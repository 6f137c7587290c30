/*
 * Defers sending the stored guest code string to the repository's data source, and returns that
 * call's result when call() runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class StringCallable implements Callable {
    public final HuntingApiClient repository;
    public final String key;

    public StringCallable(HuntingApiClient repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final Object call() {
        return repository.dataSource.useGuestCode(key);
    }
}
