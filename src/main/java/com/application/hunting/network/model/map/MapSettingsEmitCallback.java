/*
 * Adapts BaseApiCallback's success and error calls onto a FlowableEmitter, so a callback-based
 * request can feed an RxJava Flowable.
 */
package com.application.hunting.network.model.map;

import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;
import io.reactivex.FlowableEmitter;

/**
 * Hands the answer of one map settings fetch to the fetch pipeline: the stored config, or the
 * error that makes the pipeline try again. A fetch cancelled in the meantime drops its error.
 */
public final class MapSettingsEmitCallback extends BaseApiCallback<MapConfig> {
    public final FlowableEmitter<MapConfig> emitter;

    public MapSettingsEmitCallback(FlowableEmitter<MapConfig> emitter) {
        super("fetchMapSettings()");
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(MapConfig config) {
        // Emits exactly one value and then completes, so the subscriber sees a finished stream.
        // retryWhen reacts only to errors, so it does nothing further here.
        emitter.onNext(config);
        emitter.onComplete();
    }

    @Override
    public void onError(EHAPIError error) {
        logError(error);
        emitter.tryOnError(error);
    }
}
