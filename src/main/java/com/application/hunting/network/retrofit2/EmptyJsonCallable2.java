/*
 * Defers a user image deletion: call() sends deleteUserImage with a fresh, empty JsonObject body
 * built on each call.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class EmptyJsonCallable2 implements Callable {
    public final HuntingApiClient repository;

    public EmptyJsonCallable2(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.deleteUserImage(new JsonObject());
    }
}
