/*
 * Defers one of two data-source calls, chosen by kind. Kind 0 deletes a dog. Any other kind sends
 * a signup request.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.SignUpRequest;

import java.util.concurrent.Callable;

public final class DaoQueryCall implements Callable {

    @Override
    public final Object call() {
        // The argument must match the kind. For kind 0 it must be a Long dog id, so 5L gives
        // deleteDog(5L). For any other kind it must be a SignUpRequest, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                final Long dogId = (Long) this.argument;
                return this.service.dataSource.deleteDog(dogId);
            default:
                final SignUpRequest signUpRequest = (SignUpRequest) this.argument;
                return this.service.dataSource.signup(signUpRequest);
        }
    }

    public final Object argument;
    public final HuntingApiClient service;

    public final int kind;

    public DaoQueryCall(final HuntingApiClient service, final Object argument, final int kind) {
        super();
        this.kind = kind;
        this.service = service;
        this.argument = argument;
    }

}
