/*
 * Defers a chat message deletion: call() passes the stored boxed message id, null included, to
 * dataSource.deleteChatMessage.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdDeleteCallable implements Callable {
    public final HuntingApiClient repository;
    public final Long messageId;

    public IdDeleteCallable(HuntingApiClient repository, Long l) {
        this.repository = repository;
        this.messageId = l;
    }

    @Override
    public final Object call() {
        return this.repository.dataSource.deleteChatMessage(this.messageId);
    }
}
