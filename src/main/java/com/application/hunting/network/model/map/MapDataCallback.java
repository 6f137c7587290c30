/*
 * Bridges an API callback into an RxJava FlowableEmitter. A successful result is cast to
 * MapConfig, emitted once and followed by completion, while an error goes to the emitter as a
 * failure.
 */
package com.application.hunting.network.model.map;

import apicallback.BaseApiCallback;

import com.application.hunting.network.error.EHAPIError;

public class MapDataCallback extends BaseApiCallback {

    final io.reactivex.FlowableEmitter emitter;
    final MapRepository mapRepository;

    public MapDataCallback(final MapRepository mapRepository, final io.reactivex.FlowableEmitter emitter) {
        super(null);
        this.mapRepository = mapRepository;
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(final Object data) {
        final MapConfig config = (MapConfig) data;
        emitter.onNext(config);
        emitter.onComplete();
    }

    @Override
    public final void onError(final EHAPIError error) {
        emitter.onError(error);
    }
}
