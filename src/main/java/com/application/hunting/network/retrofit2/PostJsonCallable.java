/*
 * Defers the language update for the stored string key, passing a new empty JsonObject with it to
 * the data source each time call() runs.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class PostJsonCallable implements Callable {
    public final HuntingApiClient repository;
    public final String key;

    public PostJsonCallable(HuntingApiClient repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final Object call() {
        return repository.dataSource.updateLanguage(key, new JsonObject());
    }
}
