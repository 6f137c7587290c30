/*
 * Defers fetching the team union connection. call() returns the result of the data source's
 * getTeamUnionConnection, which takes no arguments.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ProfileLoadCall implements Callable {

    @Override
    public final Object call() {
        return this.service.dataSource.getTeamUnionConnection();
    }

    public final HuntingApiClient service;

    public ProfileLoadCall(final HuntingApiClient service) {
        super();
        this.service = service;
    }

}
