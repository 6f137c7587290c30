/*
 * Maps a Void result to a Completable that, when subscribed, runs a RunInTransactionTask on the
 * Room database for the stored event id.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.database.EHRoomDB;
import app.data.RunInTransactionTask;

import java.util.function.Function;

public final class CompletableDeleteFunction implements Function<Void, io.reactivex.internal.operators.completable.CompletableFromRunnable> {
    public final long eventId;

    public CompletableDeleteFunction(HuntingApiClient repository, long j) {
        this.eventId = j;
    }

    @Override
    public final io.reactivex.internal.operators.completable.CompletableFromRunnable apply(Void unused) {
        EHRoomDB database = HuntingApiClient.getDatabase();
        // Building the Completable does no database work; the task runs only when something
        // subscribes. The database is fetched again on every apply.
        return new io.reactivex.internal.operators.completable.CompletableFromRunnable(new RunInTransactionTask(new androidx.appcompat.widget.z2_2(database), this.eventId));
    }
}
