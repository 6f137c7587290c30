/*
 * Defers an update request. call() sends the PasswordUpdateRequest stored at construction through
 * the data source's updatePassword and returns its result. Nothing is sent before call() runs.
 */
package com.application.hunting.network.retrofit2;

import account.PasswordUpdateRequest;

import java.util.concurrent.Callable;

public final class ConversationSaveCall implements Callable {

    @Override
    public final Object call() {
        final PasswordUpdateRequest request = this.request;
        return this.service.dataSource.updatePassword(request);
    }

    public final HuntingApiClient service;
    public final PasswordUpdateRequest request;

    public ConversationSaveCall(final HuntingApiClient service, final PasswordUpdateRequest request) {
        super();
        this.service = service;
        this.request = request;
    }

}
