/*
 * responseProcessor for the password login: any 401 not already typed INVALID_CREDENTIALS_ERROR is
 * replaced by a new error that is.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import java.util.function.Function;

/**
 * Error step of the password login (mlogin): a 401 answer means the username or password is
 * wrong, whatever the body names, so it reaches the login screen as INVALID_CREDENTIALS_ERROR.
 */
public final class PasswordLoginResponseProcessor implements Function<EHAPIError, EHAPIError> {

    @Override
    public EHAPIError apply(EHAPIError error) {
        // For example, a 401 that the mapper typed UNAUTHORIZED_ERROR becomes
        // INVALID_CREDENTIALS_ERROR, while a 403 or a 500 passes unchanged.
        if (error.getStatusCode() == 401 && error.getErrorType() != EHAPIErrorType.INVALID_CREDENTIALS_ERROR) {
            EHAPIError typed = new EHAPIError(EHAPIErrorType.INVALID_CREDENTIALS_ERROR, error.getCause(), 401);
            typed.setErrorBody(error.getErrorBody());
            return typed;
        }
        return error;
    }
}
