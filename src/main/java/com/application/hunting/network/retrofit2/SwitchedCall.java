/*
 * Holds a client, an untyped argument and a type code, and issues the matching dataSource request
 * only when call() runs, returning its result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.ui.UserUpdateRequest;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Deferred API call: type 0 updates the e-mail address, any other type uploads a list of positions.
 */
public final class SwitchedCall implements Callable {
    public final int type;
    public final HuntingApiClient service;
    public final Object argument;

    public SwitchedCall(HuntingApiClient service, Object argument, int type) {
        this.type = type;
        this.service = service;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return this.service.dataSource.updateEmail((UserUpdateRequest.EmailUpdateRequest) this.argument);
            default:
                // The argument is cast only here, so a mismatched argument fails with
                // ClassCastException at call time, e.g. type 1 with a non-ArrayList argument.
                return this.service.dataSource.addPositions((ArrayList) this.argument);
        }
    }
}
