/*
 * Adds no behavior of its own. It hands the API callback and both functions straight to
 * ErrorHandlingCallback's constructor.
 */
package com.application.hunting.network.retrofit2;

import apicallback.ApiCallback;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class CombinedCallback extends ErrorHandlingCallback {

    public CombinedCallback(final ApiCallback callback, final BiFunction function, final Function function1) {
        super(callback, function, function1);
    }

}
