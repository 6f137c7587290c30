/*
 * Adapter whose apply ignores the response and returns a Completable that, once subscribed, passes
 * the body to the consumer.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import io.reactivex.Completable;

/**
 * Turns a success Consumer into the (body, response) step of ErrorHandlingCallback: the consumer
 * gets the body when the returned Completable runs.
 */
public final class ConsumerCompletableFunction implements BiFunction<Object, Object, Object> {

    public final Consumer consumer;

    public ConsumerCompletableFunction(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public Object apply(Object body, Object response) {
        // The consumer does not run inside apply; ErrorHandlingCallback subscribes on io, so its
        // database writes stay off the main thread.
        return Completable.fromAction(() -> consumer.accept(body));
    }
}
