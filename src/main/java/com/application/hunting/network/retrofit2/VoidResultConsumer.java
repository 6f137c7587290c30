/*
 * Once a request with a Void result completes, reloads the team list by calling the client's
 * fetchTeamList with null. The received value itself is only cast.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Consumer;

public final class VoidResultConsumer implements Consumer {

    @Override
    public final void accept(final Object obj) {


        final Void result = (Void) obj;
        this.service.fetchTeamList(null);
    }

    public final HuntingApiClient service;

    public VoidResultConsumer(final HuntingApiClient service) {
        super();
        this.service = service;
    }

}
