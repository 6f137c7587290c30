/*
 * Defers blocking a follower. call() sends the user id stored at construction, with a new empty
 * JSON object as the body, to blockFollower and returns the result. A fresh body is created on
 * each call().
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class UserJsonLoadCall implements Callable {

    @Override
    public final Object call() {
        final HuntingApi dataSource =  this.service.dataSource;
        final JsonObject jsonObject = new JsonObject();
        final long personId = this.userId;
        return dataSource.blockFollower(personId, jsonObject);
    }

    public final HuntingApiClient service;
    public final long userId;

    public UserJsonLoadCall(final HuntingApiClient service, final long userId) {
        super();
        this.service = service;
        this.userId = userId;
    }

}
