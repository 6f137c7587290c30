/*
 * Defers listing conversations from the two stored long values. When call() runs, they go to the
 * data source in order, first then second.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LongPairCallable implements Callable {
    public final HuntingApiClient repository;
    public final long first;
    public final long second;

    public LongPairCallable(HuntingApiClient repository, long first, long second) {
        this.repository = repository;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        return repository.dataSource.listConversationsFrom(first, second);
    }
}
