/*
 * Base for mappers that turn a parsed error body into an EHAPIErrorType.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIErrorType;

public abstract class ErrorTypeMapper {

    public ErrorTypeMapper() {

    }

    public abstract EHAPIErrorType getErrorType(Object errorBody);
}
