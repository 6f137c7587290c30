/*
 * Adapts plain Consumer or BiConsumer callbacks into the completable functions that
 * ErrorHandlingRequest takes. It splits error-listener control between the overriding
 * setErrorListener and setActive.
 */
package com.application.hunting.network.retrofit2;

import apicallback.ApiCallback;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

public class ConsumerCallbackRequest extends ErrorHandlingRequest {
    public ConsumerCallbackRequest(HuntingApiClient repository, ApiCallback apiCallback, Consumer errorHandler, Function completableProducer) {
        // A null errorHandler is passed on as null rather than wrapped.
        super(repository, apiCallback, errorHandler != null ? new ConsumerCompletableFunction(errorHandler) : null, completableProducer);
        // Calling super directly uses the parent's behaviour, not the override below that clears
        // the listener.
        super.setErrorListener(true);
    }

    public ConsumerCallbackRequest(HuntingApiClient repository, ApiCallback apiCallback, BiConsumer acceptor) {
        super(repository, apiCallback, new BiConsumerCompletableFunction(acceptor), null);
        super.setErrorListener(true);
    }

    // This request type never keeps an error listener.
    @Override // com.application.hunting.network.retrofit2.ErrorHandlingRequest
    public final void setErrorListener(boolean active) {
        this.errorListener = null;
    }

    public final void setActive(boolean active) {
        // setActive is the way to reach the parent's setErrorListener, since the override ignores
        // its argument.
        super.setErrorListener(active);
    }
}
