/*
 * Deferred call that sends the held user update request through the client's dataSource and
 * returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.ui.UserUpdateRequest;

import java.util.concurrent.Callable;

public final class ItemCallable implements Callable {
    public final HuntingApiClient service;
    public final UserUpdateRequest userUpdateRequest;

    public ItemCallable(HuntingApiClient service, UserUpdateRequest userUpdateRequest) {
        this.service = service;
        this.userUpdateRequest = userUpdateRequest;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The request is read only at call time, so nothing reaches the network until call() runs.
        UserUpdateRequest item = this.userUpdateRequest;
        return this.service.dataSource.updateUser(item);
    }
}
