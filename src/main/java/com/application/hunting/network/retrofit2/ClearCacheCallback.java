/*
 * Callback that cancels pending callbacks of mapObjectsTimer when a response arrives, then leaves
 * the rest of the response handling to ConsumerCallbackRequest.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Consumer;
import java.util.function.Function;

import apicallback.ApiCallback;
import app.background.tasks.PositionTimerScheduler;

public final class ClearCacheCallback extends ConsumerCallbackRequest {
    public ClearCacheCallback(HuntingApiClient client, ApiCallback apiCallback, Consumer consumer, Function function) {
        super(client, apiCallback, consumer, function);
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // Only onResponse does this; a failure goes to the base class with the timer untouched.
        PositionTimerScheduler.mapObjectsTimer.cancelCallbacks();
        super.onResponse(call, response);
    }
}
