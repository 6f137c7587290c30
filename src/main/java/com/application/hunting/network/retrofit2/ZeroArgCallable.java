/*
 * Defers a listTempCalmeVo request on the held repository's dataSource and returns its result when
 * call() runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ZeroArgCallable implements Callable {
    public final HuntingApiClient repository;

    public ZeroArgCallable(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.listTempCalmeVo();
    }
}
