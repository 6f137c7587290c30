/*
 * Holds a messaging-token request and sends it through the client's data source saveMessagingToken
 * only when call() is invoked, so building the callable triggers no network work.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import messaging.MessagingTokenRequest;

public final class LoadRequestCallable implements Callable {
    public final HuntingApiClient apiClient;
    public final MessagingTokenRequest request;

    public LoadRequestCallable(HuntingApiClient apiClient, MessagingTokenRequest request) {
        this.apiClient = apiClient;
        this.request = request;
    }

    @Override
    public final Object call() {
        MessagingTokenRequest request = this.request;
        return this.apiClient.dataSource.saveMessagingToken(request);
    }
}
