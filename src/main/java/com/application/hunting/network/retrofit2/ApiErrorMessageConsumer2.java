/*
 * Consumes an API error by calling its getMessage rather than toString, and does not keep the
 * result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ApiErrorMessageConsumer2 implements Consumer<EHAPIError> {
    public ApiErrorMessageConsumer2() {
    }

    @Override
    public final void accept(EHAPIError eHAPIError) {
        eHAPIError.getMessage();
    }
}
