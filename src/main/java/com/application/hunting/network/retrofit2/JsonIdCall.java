/*
 * Defers the setEtrackVisible request for one id and one string, both captured at construction and
 * sent only when call() runs.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class JsonIdCall implements Callable {

    @Override
    public final Object call() {

        final HuntingApi dataSource = service.dataSource;
        final long idValue = this.id;
        // Each call() sends a new empty JSON object as the body. The id is unboxed to long just
        // above, so a null id throws NullPointerException there.
        final JsonObject jsonBody = new JsonObject();
        return dataSource.setEtrackVisible(this.text, idValue, jsonBody);
    }

    public final HuntingApiClient service;
    public final String text;
    public final Long id;

    public JsonIdCall(final HuntingApiClient service, final Long id, final String text) {
        super();
        this.service = service;
        this.text = text;
        this.id = id;
    }

}
