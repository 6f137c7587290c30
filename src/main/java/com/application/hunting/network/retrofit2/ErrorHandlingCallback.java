/*
 * Routes Retrofit's answer for one request. handleResponse sends unsuccessful answers, and
 * onFailure sends failures, through deliverError. A successful body runs mapSuccessFunction's work
 * on the io scheduler and then reaches resultCallBack through mapResult. The public mapper,
 * listener and processor fields are read only when an answer arrives, so they must be set before
 * the call is enqueued; any left null is skipped. deliverError fixes the error order:
 * responseProcessor, errorListener, errorConsumer, then the callback.
 */
package com.application.hunting.network.retrofit2;

import apicallback.ApiCallback;
import apicallback.MappedObserver;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Retrofit callback every request goes through. A successful body first passes
 * mapSuccessFunction (body, response), whose Completable (a local save, say) runs on the io
 * scheduler; then successListFunction and the processor turn the body into the value that reaches
 * the ApiCallback on the main thread. Error responses and failures become one EHAPIError each,
 * which goes to the errorListener (if any) and then to the ApiCallback.
 */
public class ErrorHandlingCallback implements Callback {

    /**
     * Receives the final value or error; deliverError skips it when it is null or cancelled.
     */
    public final ApiCallback resultCallBack;
    /**
     * Gets the body and the response and returns the work to run before delivery, in a form
     * toCompletable accepts; null means there is nothing to run.
     */
    public final BiFunction mapSuccessFunction;
    /**
     * Turns the body into the delivered value; when null, the body itself is delivered.
     */
    public final Function successListFunction;

    /** Maps an unsuccessful retrofit2.Response to an EHAPIError. */
    public Function responseErrorMapper;
    /** Maps a thrown failure (IOException...) to an EHAPIError. */
    public Function networkErrorMapper;
    /** Told of every error before the callback, e.g. to post it on the client's bus. */
    public Consumer errorListener;
    /** The request's own error step (stop a timer, post a failure event...), run after the listener. */
    public Consumer errorConsumer;
    /** Optional last step on the delivered value. */
    public Function processor;
    /** Optional step that may re-type an EHAPIError before anyone sees it. */
    public Function responseProcessor;
    /**
     * A request sent with the session token. A 401 answer then means the session is gone and is
     * reported as UNAUTHORIZED_ERROR; login requests clear this, so their 401 is read from the body.
     */
    public boolean authRequired = true;

    public ErrorHandlingCallback(ApiCallback resultCallBack, BiFunction mapSuccessFunction, Function successListFunction) {
        this.resultCallBack = resultCallBack;
        this.mapSuccessFunction = mapSuccessFunction;
        this.successListFunction = successListFunction;
    }

    public void setAuthRequired(boolean authRequired) {
        this.authRequired = authRequired;
    }

    @Override
    public void onResponse(Call call, Response response) {
        handleResponse(call, response);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // A cancelled call returns here, so no listener, consumer or callback hears of it.
        if (call != null && call.isCanceled()) {
            return;
        }
        EHAPIError error;
        // A failure that already is an EHAPIError keeps its type; any other goes to
        // networkErrorMapper, or becomes NETWORK_ERROR when no mapper is set.
        if (throwable instanceof EHAPIError) {
            error = (EHAPIError) throwable;
        } else if (networkErrorMapper != null) {
            error = (EHAPIError) networkErrorMapper.apply(throwable);
        } else {
            error = new EHAPIError(EHAPIErrorType.NETWORK_ERROR, throwable);
        }
        deliverError(error);
    }

    public void handleResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            EHAPIError error;
            // With authRequired, any 401 becomes UNAUTHORIZED_ERROR before a mapper sees the body;
            // with it cleared, a 401 goes to responseErrorMapper like any other code.
            if (authRequired && response.code() == 401) {
                error = new EHAPIError(EHAPIErrorType.UNAUTHORIZED_ERROR, null, 401);
            } else if (responseErrorMapper != null) {
                error = (EHAPIError) responseErrorMapper.apply(response);
            } else {
                // With no mapper, every unsuccessful code, 404 for example, becomes
                // UNEXPECTED_EXCEPTION_RESPONSE_ERROR and carries that code.
                error = new EHAPIError(EHAPIErrorType.UNEXPECTED_EXCEPTION_RESPONSE_ERROR, null, response.code());
            }
            deliverError(error);
            return;
        }
        Object body = response.body();
        // A Void endpoint has no body, but its success step still runs.
        Completable save = toCompletable(mapSuccessFunction != null ? mapSuccessFunction.apply(body, response) : null);
        // MappedObserver hands the mapped body to the callback once the save completes, or a
        // LOCAL_DB_ERROR if it fails.
        save.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MappedObserver(body, new NullOnErrorFunction(this::mapResult), resultCallBack));
    }

    /** The success steps return a Completable, or a Room Single/Maybe whose value is dropped. */
    public static Completable toCompletable(Object work) {
        if (work instanceof Completable) {
            return (Completable) work;
        } else if (work instanceof Single) {
            return ((Single) work).ignoreElement();
        } else if (work instanceof Maybe) {
            return ((Maybe) work).ignoreElement();
        }
        // Null, or any other value a success step returns, completes at once, so delivery is not
        // held up.
        return Completable.complete();
    }

    /** The value the callback receives for a successful body. */
    public Object mapResult(Object body) {
        // successListFunction runs first and processor runs on its output; when both are null the
        // callback gets the raw body.
        Object result = successListFunction != null ? successListFunction.apply(body) : body;
        return processor != null ? processor.apply(result) : result;
    }

    public void deliverError(EHAPIError error) {
        // responseProcessor runs first, so the listener, the consumer and the callback all see the
        // re-typed error, for example a 401 that PasswordLoginResponseProcessor turns into
        // INVALID_CREDENTIALS_ERROR.
        if (responseProcessor != null) {
            error = (EHAPIError) responseProcessor.apply(error);
        }
        if (errorListener != null) {
            errorListener.accept(error);
        }
        if (errorConsumer != null) {
            errorConsumer.accept(error);
        }
        // The listener and the consumer run even when the callback was cancelled; only the
        // delivery to the callback is skipped.
        if (resultCallBack != null && !resultCallBack.isCanceled()) {
            resultCallBack.onError(error);
        }
    }
}
