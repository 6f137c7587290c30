/*
 * Wraps a list of feed users into a Completable that runs FeedUserSaveRunnable with that list on
 * subscription; the Retrofit Response is ignored.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.BiFunction;

public final class ListCompletableFactory implements BiFunction<List, retrofit2.Response, Object> {

    public ListCompletableFactory() {

    }

    @Override
    public Object apply(List huntingFeedUsers, retrofit2.Response response) {
        return new io.reactivex.internal.operators.completable.CompletableFromRunnable(new FeedUserSaveRunnable(huntingFeedUsers));
    }
}
