/*
 * Handles a successful username and password login: saves the login result with the stored
 * credentials, then stamps the returned message counters as received now and installs them as the
 * unread counters.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.LoginRequest;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import app.push.messaging.UnreadCounters;

import java.util.function.BiConsumer;

public final class LoginResponseConsumer implements BiConsumer<UsernameAndPasswordLogin$Response, retrofit2.Response> {

    public final HuntingApiClient service;

    public final LoginRequest login;

    public LoginResponseConsumer(HuntingApiClient service, LoginRequest login) {
        this.service = service;
        this.login = login;
    }

    @Override
    public void accept(UsernameAndPasswordLogin$Response loginR, retrofit2.Response response) {
        HuntingApiClient.saveLoginResult(0, login.getUsername(), login.getPassword(), loginR, response);

        // Stamping happens before setCounters, so the same counters object is installed already
        // marked; the reset instance from reset(false) is the one that receives them.
        loginR.getMsgCounters().markReceivedNow();
        UnreadCounters counters = UnreadCounters.reset(false);
        counters.setCounters(loginR.getMsgCounters());
    }
}
