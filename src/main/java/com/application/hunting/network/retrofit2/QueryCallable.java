/*
 * Defers a follow search: call() sends the page number, page size, query and filter, in that
 * order, to dataSource.searchFollows.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final HuntingApiClient repository;
    public final int nextPage;
    public final int pageSize;
    public final String query;
    public final String filter;

    public QueryCallable(HuntingApiClient repository, int i, int i2, String str, String str2) {
        this.repository = repository;
        this.nextPage = i;
        this.pageSize = i2;
        this.query = str;
        this.filter = str2;
    }

    @Override
    public final Object call() {
        String str = this.filter;
        // The arguments go through unchanged, so a null query or filter reaches the API call as
        // null.
        return this.repository.dataSource.searchFollows(this.nextPage, this.pageSize, this.query, str);
    }
}
