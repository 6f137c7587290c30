/*
 * Defers a deleteHuntSymbol request on the client's dataSource until call() runs, using the id
 * fixed at construction and returning that request's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdCall2 implements Callable {
    public final HuntingApiClient service;
    public final long id;

    public IdCall2(HuntingApiClient service, long id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public final Object call() {
        return this.service.dataSource.deleteHuntSymbol(this.id);
    }
}
