/*
 * Defers following the user with the stored id. When call() runs, a new empty JsonObject goes with
 * the id to the repository's data source.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class PostJsonByIdCallable implements Callable {
    public final HuntingApiClient repository;
    public final long id;

    public PostJsonByIdCallable(HuntingApiClient repository, long id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final Object call() {
        return repository.dataSource.followUser(id, new JsonObject());
    }
}
