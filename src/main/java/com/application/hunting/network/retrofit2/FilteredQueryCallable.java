/*
 * Defers setting tracker visibility. call() sends the numeric id and the TrackerVisibilityRequest,
 * both captured at construction, to the repository's data source and returns its result.
 */
package com.application.hunting.network.retrofit2;

import trackers.TrackerVisibilityRequest;

import java.util.concurrent.Callable;

public final class FilteredQueryCallable implements Callable {
    public final HuntingApiClient repository;
    public final Long longKey;
    public final TrackerVisibilityRequest filter;

    public FilteredQueryCallable(HuntingApiClient repository, Long longKey, TrackerVisibilityRequest filter) {
        this.repository = repository;
        this.longKey = longKey;
        this.filter = filter;
    }

    @Override
    public final Object call() {
        return repository.dataSource.setTrackerVisibility(longKey, filter);
    }
}
