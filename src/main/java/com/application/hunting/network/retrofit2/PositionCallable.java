/*
 * Deferred call that fetches a team from the client's dataSource, passing the stored int position
 * as the argument, and returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class PositionCallable implements Callable {
    public final HuntingApiClient service;
    public final int position;

    public PositionCallable(HuntingApiClient service, int position) {
        this.service = service;
        this.position = position;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int position = this.position;
        return this.service.dataSource.getTeam(position);
    }
}
