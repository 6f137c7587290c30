/*
 * Defers the getEtrack request for one string value. call() forwards the value captured at
 * construction and returns the data source's result unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class StringCall implements Callable {

    @Override
    public final Object call() {
        final String value = this.value;
        return this.service.dataSource.getEtrack(value);
    }

    public final HuntingApiClient service;
    public final String value;

    public StringCall(final HuntingApiClient service, final String value) {
        super();
        this.service = service;
        this.value = value;
    }

}
