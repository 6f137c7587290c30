/*
 * Error mapper that ignores the error body and reports every error as GENERIC_ERROR.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIErrorType;

public final class GenericErrorType extends ErrorTypeMapper {

    @Override
    public EHAPIErrorType getErrorType(Object errorBody) {
        return EHAPIErrorType.GENERIC_ERROR;
    }
}
