/*
 * Callable that, when run, requests the e-track list from the client's dataSource and returns that
 * result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ListEtracksCall implements Callable {

    public final HuntingApiClient service;

    public ListEtracksCall(HuntingApiClient service) {
        this.service = service;
    }

    @Override
    public Object call() {
        return service.dataSource.listEtracks();
    }
}
