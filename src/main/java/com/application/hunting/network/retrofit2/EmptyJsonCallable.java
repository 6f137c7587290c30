/*
 * Defers the logout request, passing a newly created empty JsonObject to the repository's data
 * source each time call() runs.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class EmptyJsonCallable implements Callable {
    public final HuntingApiClient repository;

    public EmptyJsonCallable(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return repository.dataSource.logout(new JsonObject());
    }
}
