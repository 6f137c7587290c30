/*
 * Combines a list of results with a response and ignores the response. It returns a completable
 * that runs a batch transaction over the list only when subscribed.
 */
package com.application.hunting.network.retrofit2;

import retrofit2.Response;

import java.util.List;
import java.util.function.BiFunction;

public final class SaveListBiFunction implements BiFunction {
    @Override
    public final Object apply(Object first, Object second) {
        List results = (List) first;
        Response response = (Response) second;
        BatchTransactionRunnable task = new BatchTransactionRunnable(results);
        return new io.reactivex.internal.operators.completable.CompletableFromRunnable(task);
    }
}
