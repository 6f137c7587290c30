/*
 * Defers setting a tracker's transmission interval on the server, sending the tracker id, the
 * interval and a JSON body.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class JsonUpdateCallable implements Callable {
    public final HuntingApiClient repository;
    public final String trackerId;
    public final float interval;
    public final JsonObject body;

    public JsonUpdateCallable(HuntingApiClient repository, String str, float f, JsonObject jsonObject) {
        this.repository = repository;
        this.trackerId = str;
        this.interval = f;
        this.body = jsonObject;
    }

    @Override
    public final Object call() {
        HuntingApi api = this.repository.dataSource;
        String str = this.trackerId;
        // The float interval is cast to int, which truncates toward zero: 2.9 becomes 2 and -1.5
        // becomes -1.
        int i = (int) this.interval;
        return api.setTransmissionInterval(str, i, this.body);
    }
}
