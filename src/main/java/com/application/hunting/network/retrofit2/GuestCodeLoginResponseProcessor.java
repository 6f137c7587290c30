/*
 * responseProcessor for the guest-code sign-up: it re-types only DUPLICATE_ACCOUNT_EXCEPTION and
 * returns every other error unchanged.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import java.util.function.Function;

/**
 * Error step of the guest-code sign-up (msignup/temp-guest/{code}): an e-mail that already has an
 * account is told to log in instead (DUPLICATE_GUEST_ACCOUNT_ERROR).
 */
public final class GuestCodeLoginResponseProcessor implements Function<EHAPIError, EHAPIError> {

    @Override
    public EHAPIError apply(EHAPIError error) {
        if (error.getErrorType() == EHAPIErrorType.DUPLICATE_ACCOUNT_EXCEPTION) {
            // The cause, the status code and the body are carried over, so only the type differs;
            // the incoming error object is not modified.
            EHAPIError typed = new EHAPIError(EHAPIErrorType.DUPLICATE_GUEST_ACCOUNT_ERROR, error.getCause(), error.getStatusCode());
            typed.setErrorBody(error.getErrorBody());
            return typed;
        }
        return error;
    }
}
