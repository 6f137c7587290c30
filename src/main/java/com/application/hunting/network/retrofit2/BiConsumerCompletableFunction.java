/*
 * Adapter whose apply wraps the BiConsumer in a Completable. Nothing runs until
 * ErrorHandlingCallback subscribes, on the io scheduler.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import io.reactivex.Completable;

/**
 * Turns a (body, response) BiConsumer, such as the login savers that read the response headers,
 * into the success step of ErrorHandlingCallback.
 */
public final class BiConsumerCompletableFunction implements BiFunction<Object, Object, Object> {

    public final BiConsumer acceptor;

    public BiConsumerCompletableFunction(BiConsumer acceptor) {
        this.acceptor = acceptor;
    }

    @Override
    public Object apply(Object body, Object response) {
        // fromAction defers the consumer and turns an exception it throws into the Completable's
        // error, instead of throwing from apply.
        return Completable.fromAction(() -> acceptor.accept(body, response));
    }
}
