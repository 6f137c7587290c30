/*
 * Each subscribe call starts one fetch bound to that subscription's emitter. retryWhen
 * resubscribes on error, so every retry builds a new callback and request rather than reusing the
 * earlier emitter.
 */
package com.application.hunting.network.model.map;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ApiFunctionRequest;
import com.application.hunting.network.retrofit2.FetchVersionCallable;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.TimestampFunction;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Source of MapRepository.fetchUntilSuccess: each subscription fetches the global map settings
 * (mmap/settings), stamps and stores them as HuntingApiClient.fetchMapDetails does, then emits the
 * config and completes. A failed fetch ends the attempt in an error, which the pipeline's
 * retryWhen answers with another attempt after its delay.
 */
public abstract class MapSettingsSource implements FlowableOnSubscribe<MapConfig> {

    @Override
    public void subscribe(FlowableEmitter<MapConfig> emitter) {
        // Reads the shared client from EasyhuntApp at each subscription, so a retry uses whatever
        // client is set at that time.
        HuntingApiClient client = EasyhuntApp.apiClient;
        // The callback receives the result of the request chain, and TimestampFunction is built on
        // the same client as the request.
        ApiFunctionRequest request = new ApiFunctionRequest(client, new MapSettingsEmitCallback(emitter), new TimestampFunction(client));
        RequestExecutor.execute(new FetchVersionCallable(client), request, null);
    }
}
