/*
 * Snapshots an EHAPIError into plain public fields, so Gson can write the record out and read it
 * back later without the error object itself.
 */
package com.application.hunting.network.error;

/**
 * What a failed translations fetch left behind, in a form Gson can store in the preferences
 * (fetchTranslationsErrorPref): the error's type, status code and texts.
 */
public class FetchTranslationsError {
    public EHAPIErrorType errorType;
    public int statusCode;
    public String errorMessage;
    public String cause;

    /**
     * Copies the four values once, so later changes to the error don't reach this record; a null
     * error throws here.
     */
    public FetchTranslationsError(EHAPIError error) {
        this.errorType = error.getErrorType();
        this.statusCode = error.getStatusCode();
        this.errorMessage = error.getMessage();
        this.cause = error.getCauseString();
    }
}
