/*
 * Deferred call that unfollows the user with the stored id through the client's dataSource and
 * returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class JsonObjectCallable implements Callable {
    public final HuntingApiClient service;
    public final long id;

    public JsonObjectCallable(HuntingApiClient service, long id) {
        this.service = service;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        HuntingApi dataSource = this.service.dataSource;
        long id = this.id;
        // A new, empty JsonObject is built on each call and sent together with the id.
        JsonObject jsonObject = new JsonObject();
        return dataSource.unfollowUser(id, jsonObject);
    }
}
