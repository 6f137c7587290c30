/*
 * Pairs an activity response with a second, ignored Response. It returns a completable that saves
 * the activity's user data through SaveUserDataRunnable, so nothing is written until the
 * completable is subscribed. The repository is passed on for the save's completion callback.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ActivityResponse;

import retrofit2.Response;

import java.util.function.BiFunction;

public final class SaveSyncBiFunction implements BiFunction {
    public final HuntingApiClient repository;

    public SaveSyncBiFunction(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object first, Object second) {
        ActivityResponse response = (ActivityResponse) first;
        Response voidResponse = (Response) second;
        SaveUserDataRunnable task = new SaveUserDataRunnable(repository, response);
        return new io.reactivex.internal.operators.completable.CompletableFromRunnable(task);
    }
}
