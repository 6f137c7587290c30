/*
 * Callable that restarts the e-track identified by the stored token, sending a new empty JSON
 * object as the request body on each call.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class TokenCall implements Callable {

    public final HuntingApiClient service;
    public final String token;

    public TokenCall(HuntingApiClient service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public Object call() {
        JsonObject object = new JsonObject();
        return service.dataSource.restartEtrack(token, object);
    }
}
