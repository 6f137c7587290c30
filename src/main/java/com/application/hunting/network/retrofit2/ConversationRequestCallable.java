/*
 * Deferred call that runs one of two unrelated requests through the client's dataSource, chosen by
 * kind, and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversation;

import java.util.concurrent.Callable;

import hunts.HuntReportRequest;

public final class ConversationRequestCallable implements Callable {
    public final int kind;
    public final HuntingApiClient service;
    public final Object request;

    public ConversationRequestCallable(HuntingApiClient service, Object request, int kind) {
        this.kind = kind;
        this.service = service;
        this.request = request;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 expects a UserRequest and lists conversation contacts; every other kind expects a
        // HuntReportRequest and creates a hunt, so the request object must match the kind or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                EHSyledorConversation.UserRequest userRequest = (EHSyledorConversation.UserRequest) this.request;
                return this.service.dataSource.listConversationContacts(userRequest);
            default:
                HuntReportRequest huntReportRequest = (HuntReportRequest) this.request;
                return this.service.dataSource.createHunt(huntReportRequest);
        }
    }
}
