/*
 * Callable that holds login credentials and, when call() runs, passes them to the client's
 * dataSource login method, returning that method's result as is.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.LoginRequest;

import java.util.concurrent.Callable;

public final class CredentialsCall implements Callable {

    public final HuntingApiClient service;
    public final LoginRequest credentials;

    public CredentialsCall(HuntingApiClient service, LoginRequest credentials) {
        this.service = service;
        this.credentials = credentials;
    }

    @Override
    public Object call() {
        return service.dataSource.login(credentials);
    }
}
