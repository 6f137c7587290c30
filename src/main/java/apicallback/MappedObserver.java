/*
 * Bridges a Completable to an ApiCallback: on completion the value captured at construction is
 * passed through the mapper and delivered as success, and any error becomes a LOCAL_DB_ERROR.
 * Every event is dropped when the callback is null or already canceled. The subscription's
 * disposable is handed to the callback so its cancel can dispose it.
 */
package apicallback;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.retrofit2.NullOnErrorFunction;

import io.reactivex.CompletableObserver;

import io.reactivex.disposables.Disposable;

public final class MappedObserver implements CompletableObserver {
    public final Object value;
    public final NullOnErrorFunction mapper;
    public final ApiCallback callback;

    public MappedObserver(Object value, NullOnErrorFunction mapper, ApiCallback callback) {
        this.value = value;
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (callback != null && !callback.isCanceled()) {
            callback.setDisposable(disposable);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null && !callback.isCanceled()) {
            // Every throwable is wrapped as a local database error, whatever its cause.
            EHAPIError error = new EHAPIError(EHAPIErrorType.LOCAL_DB_ERROR, e);
            callback.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (callback != null && !callback.isCanceled()) {
            Object result = mapper.apply(value);
            callback.onSuccess(result);
        }
    }
}
