/*
 * Wraps any Throwable in an EHAPIError, keeping the throwable as its cause and choosing the error
 * type from the throwable's class.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import java.io.IOException;
import java.util.function.Function;

public final class ThrowableToErrorFunction implements Function {

    @Override
    public final Object apply(final Object obj) {

        final Throwable t = (Throwable) obj;
        EHAPIErrorType type;

        // Any IOException, including subclasses such as a socket timeout, counts as a network
        // error. Anything else, for example an IllegalStateException, becomes a generic error.
        if (t instanceof IOException) {
            type = EHAPIErrorType.NETWORK_ERROR;
        } else {
            type = EHAPIErrorType.GENERIC_ERROR;
        }

        return new EHAPIError(type, t);
    }

}
