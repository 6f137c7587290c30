/*
 * Success step for the start-up data: it stores the activity response by running
 * SaveUserDataRunnable synchronously, on the thread that runs the step.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ActivityResponse;

import java.util.function.Consumer;

/**
 * Stores the team activity (positions, chat messages...) fetched at start; InitialDataCallback then
 * hands it to the caller's callback.
 */
public final class InitialDataSuccess implements Consumer<ActivityResponse> {

    public final HuntingApiClient client;
    public final apicallback.ApiCallback callback;

    public InitialDataSuccess(HuntingApiClient client, apicallback.ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void accept(ActivityResponse response) {
        // run is called directly, so the save finishes before accept returns, and the callback is
        // told only after that.
        new SaveUserDataRunnable(client, response).run();
    }
}
