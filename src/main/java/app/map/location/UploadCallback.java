/*
 * Bridges an API callback to an RxJava emitter for one upload. Success emits true, error emits
 * false, and either one then completes the emitter, so the batch observable yields a single value.
 */
package app.map.location;

import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;

public final class UploadCallback extends BaseApiCallback {
    public final io.reactivex.ObservableEmitter emitter;

    public UploadCallback(io.reactivex.ObservableEmitter emitter) {
        super(null);
        this.emitter = emitter;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        this.emitter.onNext(Boolean.FALSE);
        this.emitter.onComplete();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.emitter.onNext(Boolean.TRUE);
        this.emitter.onComplete();
    }
}
