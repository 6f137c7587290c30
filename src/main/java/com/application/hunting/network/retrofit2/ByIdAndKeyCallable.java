/*
 * Defers a data-source call that deletes a conversation file, identified by a numeric id and a
 * string key, until call() runs, then returns that call's result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ByIdAndKeyCallable implements Callable {
    public final HuntingApiClient repository;
    public final Long longKey;
    public final String stringKey;

    public ByIdAndKeyCallable(HuntingApiClient repository, Long longKey, String stringKey) {
        this.repository = repository;
        this.longKey = longKey;
        this.stringKey = stringKey;
    }

    @Override
    public final Object call() {
        return repository.dataSource.deleteConversationFile(longKey, stringKey);
    }
}
