/*
 * Defers a suggested-follows request: call() passes the held list to
 * dataSource.listSuggestedFollows and returns its result.
 */
package com.application.hunting.network.retrofit2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArrayListCallable implements Callable {
    public final HuntingApiClient repository;
    public final ArrayList followIds;

    public ArrayListCallable(HuntingApiClient repository, ArrayList arrayList) {
        this.repository = repository;
        // The list is kept by reference, so any changes made to it before call() runs are what
        // gets sent.
        this.followIds = arrayList;
    }

    @Override
    public final Object call() {
        ArrayList arrayList = this.followIds;
        return this.repository.dataSource.listSuggestedFollows(arrayList);
    }
}
