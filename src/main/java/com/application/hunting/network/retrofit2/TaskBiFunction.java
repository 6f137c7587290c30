/*
 * Pairs a list of feed users with an ignored response. It returns a completable that inserts the
 * users through FeedUserInsertRunnable kind 0 when subscribed.
 */
package com.application.hunting.network.retrofit2;

import retrofit2.Response;

import java.util.List;
import java.util.function.BiFunction;

public final class TaskBiFunction implements BiFunction {
    @Override
    public final Object apply(Object first, Object second) {
        List users = (List) first;
        Response response = (Response) second;
        FeedUserInsertRunnable task = new FeedUserInsertRunnable(users, 0);
        return new io.reactivex.internal.operators.completable.CompletableFromRunnable(task);
    }
}
