/*
 * Adapter whose apply drops the response and passes only the body to mapSuccess, returning its
 * Completable or Single for ErrorHandlingCallback.toCompletable.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Lets a one-argument success step (body -> Completable or Room Single) stand where
 * ErrorHandlingCallback expects (body, response).
 */
public final class MappedSingleFunction implements BiFunction<Object, Object, Object> {

    public final Function mapSuccess;

    public MappedSingleFunction(Function mapSuccess) {
        this.mapSuccess = mapSuccess;
    }

    @Override
    public Object apply(Object body, Object response) {
        // A null mapSuccess returns null, which toCompletable treats as nothing to run.
        return mapSuccess != null ? mapSuccess.apply(body) : null;
    }
}
