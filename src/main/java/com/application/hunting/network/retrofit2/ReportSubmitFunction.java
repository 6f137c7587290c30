/*
 * Combines two upstream values into a Completable that, once subscribed, runs a ReportUploadTask
 * on the first value as a response body; the second value is ignored.
 */
package com.application.hunting.network.retrofit2;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;

import java.util.function.BiFunction;

public final class ReportSubmitFunction implements BiFunction {
    public final HuntingApiClient apiClient;

    public ReportSubmitFunction(HuntingApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        okhttp3.ResponseBody responseBody = (okhttp3.ResponseBody) obj;
        ReportUploadTask task = new ReportUploadTask(this.apiClient, responseBody);
        return new CompletableFromRunnable(task);
    }
}
