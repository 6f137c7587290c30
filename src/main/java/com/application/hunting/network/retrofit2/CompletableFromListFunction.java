/*
 * Maps a list of trackers to a deferred write. apply() fetches the device repository from the
 * shared database and wraps a replace task for the whole list in a completable, which runs only
 * when subscribed.
 */
package com.application.hunting.network.retrofit2;

import app.data.GarminDeviceRepository;
import app.data.ReplaceTrackersTask;

import java.util.List;
import java.util.function.Function;

public final class CompletableFromListFunction implements Function {
    public final HuntingApiClient repository;

    public CompletableFromListFunction(HuntingApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object value) {
        // The input must be a List, or the cast throws before anything is built.
        List trackers = (List) value;
        repository.getClass();
        GarminDeviceRepository repo = HuntingApiClient.getDatabase().getGarminDeviceDao();
        repo.getClass();
        ReplaceTrackersTask task = new ReplaceTrackersTask(repo, trackers);
        return new io.reactivex.internal.operators.completable.CompletableFromRunnable(task);
    }
}
