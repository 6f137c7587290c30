package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ReceiptCall implements Callable {

    @Override
    public final Object call() {
        final okhttp3.RequestBody body = this.body;
        // The body is handed to createFeed unchanged, and only when call() runs.
        return this.service.dataSource.createFeed(body);
    }

    public final HuntingApiClient service;
    public final okhttp3.RequestBody body;

    public ReceiptCall(final HuntingApiClient service, final okhttp3.RequestBody body) {
        super();
        this.service = service;
        this.body = body;
    }

}
