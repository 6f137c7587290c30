/*
 * Success step for saving account details: it ignores the saved result and asks the client to
 * fetch the current user again, so the stored profile is refreshed from the server.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Consumer;

/**
 * After the account details are saved on the server, reloads the current user so that the stored
 * profile shows them.
 */
public final class AccountInfoSuccess implements Consumer<Object> {

    public final HuntingApiClient client;

    public AccountInfoSuccess(HuntingApiClient client) {
        this.client = client;
    }

    @Override
    public void accept(Object result) {
        client.fetchCurrentUser(null);
    }
}
