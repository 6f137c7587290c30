/*
 * Turns a response body and its Retrofit Response into a Completable that, when subscribed, runs
 * HuntingYearsParseRunnable with the client, the body and the stored count; the Response itself is
 * not passed on.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.BiFunction;

public final class CountCompletableFactory implements BiFunction<okhttp3.ResponseBody, retrofit2.Response, Object> {

    public final HuntingApiClient service;
    public final Integer count;


    public CountCompletableFactory(HuntingApiClient service, Integer count) {
        this.service = service;
        this.count = count;
    }

    @Override
    public Object apply(okhttp3.ResponseBody tokenResponse, retrofit2.Response response) {
        return new io.reactivex.internal.operators.completable.CompletableFromRunnable(new HuntingYearsParseRunnable(service, tokenResponse, count));
    }
}
