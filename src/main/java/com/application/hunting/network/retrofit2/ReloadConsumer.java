/*
 * After a request whose result is Void, reloads the team list by calling fetchTeamList with null.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ChatMessageRequest;

import java.util.function.Consumer;

public final class ReloadConsumer implements Consumer {
    @Override
    public final void accept(final Object obj) {

        final Void result = (Void) obj;
        final HuntingApiClient service = this.service;
        service.fetchTeamList(null);
    }

    public final HuntingApiClient service;

    /**
     * The chat message request is accepted but neither stored nor used.
     */
    public ReloadConsumer(final HuntingApiClient service, final ChatMessageRequest request) {
        super();
        this.service = service;
    }

}
