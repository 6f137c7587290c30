/*
 * Consumes an API error by calling its toString and returns nothing to the caller.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ApiErrorLogger implements Consumer<EHAPIError> {
    public ApiErrorLogger() {
    }

    @Override
    public final void accept(EHAPIError it) {
        it.toString();
    }
}
