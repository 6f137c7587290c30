/*
 * Extends the shared consumer callback so that each response first cancels the track position
 * timer's pending callbacks, and only then runs the parent's normal handling.
 */
package com.application.hunting.network.retrofit2;

import apicallback.ApiCallback;

import app.background.tasks.PositionTimerScheduler;

import retrofit2.Call;
import retrofit2.Response;

import java.util.function.Consumer;
import java.util.function.Function;

public final class LoggedResponseCallback2 extends ConsumerCallbackRequest {
    @Override
    public final void handleResponse(Call call, Response response) {
        // Cancelling first means the timer stops even if the parent handler throws.
        PositionTimerScheduler.eTracksTimer.cancelCallbacks();
        super.handleResponse(call, response);

    }

    public LoggedResponseCallback2(HuntingApiClient repository, ApiCallback callback, Consumer consumer, Function mapper) {
        super(repository, callback, consumer, mapper);
    }
}
