/*
 * Sends an email-unsubscribe choice when call() runs, turning the stored flag into the string YES
 * or NO and sending an empty JSON object as body.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class SetYesNoCallable implements Callable {
    public final HuntingApiClient apiClient;
    public final Boolean flag;

    public SetYesNoCallable(HuntingApiClient apiClient, Boolean flag) {
        this.apiClient = apiClient;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        // The flag is unboxed here, so it must not be null.
        return this.apiClient.dataSource.unsubscribeEmail(this.flag.booleanValue() ? "YES" : "NO", new JsonObject());
    }
}
