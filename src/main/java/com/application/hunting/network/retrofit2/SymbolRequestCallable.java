/*
 * Defers creating a hunt symbol: call() sends the stored request and the multipart part held in
 * callback to dataSource.createHuntSymbol.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSymbol;

import java.util.concurrent.Callable;

public final class SymbolRequestCallable implements Callable {
    public final HuntingApiClient repository;
    public final EHSymbol.Request request;
    public final okhttp3.MultipartBody.Part callback;

    public SymbolRequestCallable(HuntingApiClient repository, EHSymbol.Request request, okhttp3.MultipartBody.Part callback) {
        this.repository = repository;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        okhttp3.MultipartBody.Part callback = this.callback;
        // Each call() resends the same request and part, since both are final fields set in the
        // constructor.
        return this.repository.dataSource.createHuntSymbol(this.request, callback);
    }
}
