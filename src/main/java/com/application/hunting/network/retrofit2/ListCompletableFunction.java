/*
 * Mapping step that turns a list into a Completable which runs InsertAllTrackersTask, built from
 * that list and the DAO from HuntingApiClient.getDao(), when subscribed.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.Function;

import app.data.InsertAllTrackersTask;
import app.data.DateRangeFormatter;

public final class ListCompletableFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        List list = (List) obj;
        DateRangeFormatter store = HuntingApiClient.getDao();
        InsertAllTrackersTask insertAllTrackersTask = new InsertAllTrackersTask(store, list);
        // Wrapping the task in CompletableFromRunnable defers the insert until subscription, so
        // building this value writes nothing.
        io.reactivex.internal.operators.completable.CompletableFromRunnable completable = new io.reactivex.internal.operators.completable.CompletableFromRunnable(insertAllTrackersTask);
        return completable;
    }
}
