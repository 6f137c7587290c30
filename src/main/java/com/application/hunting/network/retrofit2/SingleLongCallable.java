/*
 * Defers listing conversations for the stored long value, fetched through the repository's data
 * source only when call() runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class SingleLongCallable implements Callable {
    public final HuntingApiClient repository;
    public final long value;

    public SingleLongCallable(HuntingApiClient repository, long value) {
        this.repository = repository;
        this.value = value;
    }

    @Override
    public final Object call() {
        return repository.dataSource.listConversations(value);
    }
}
