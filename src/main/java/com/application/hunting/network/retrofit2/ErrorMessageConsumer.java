/*
 * Consumer for API errors that reads the error's message and does nothing else with it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ErrorMessageConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((EHAPIError) obj).getMessage();
    }
}
