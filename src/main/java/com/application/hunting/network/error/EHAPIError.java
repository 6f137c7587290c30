/*
 * Carries an API failure as a checked throwable that pairs an error type with an optional cause,
 * HTTP status code and response body. Its throwable message comes from the error type.
 * getErrorMessage and getCauseString choose display text from the type, a parsed ErrorResponse
 * body or the cause.
 */
package com.application.hunting.network.error;

import com.application.hunting.R;
import com.application.hunting.network.model.ErrorResponse;

import eh.StringUtils;

import localization.StringProvider;

public class EHAPIError extends Throwable {

    /**
     * Status used when no code is given, as in the two-argument constructor.
     */
    public static final int GENERIC_STATUS_CODE = -1;

    private Object errorBody;
    private EHAPIErrorType errorType;
    private int statusCode;

    public EHAPIError(EHAPIErrorType errorType, Throwable cause) {
        this(errorType, cause, GENERIC_STATUS_CODE);
    }

    public EHAPIError(EHAPIErrorType errorType, Throwable cause, int statusCode) {
        super(errorType.message(), cause);
        this.statusCode = statusCode;
        this.errorType = errorType;
    }

    public static EHAPIError getNotImplementedYetError() {
        String message = StringProvider.getInstance().getString(R.string.text_not_implemented_yet);
        return new EHAPIError(EHAPIErrorType.NOT_IMPLEMENTED_YET_ERROR, new UnsupportedOperationException(message));
    }

    public static EHAPIError getUnknownError(String errorMessage) {
        return new EHAPIError(EHAPIErrorType.GENERIC_ERROR, new RuntimeException(errorMessage));
    }

    /**
     * An ErrorResponse body wins, and the cause is then not consulted; otherwise the cause's
     * toString is used. Never returns null: with neither source the result is an empty string.
     */
    public String getCauseString() {
        String errorBodyErrorMessage = null;
        if (this.errorBody instanceof ErrorResponse) {
            errorBodyErrorMessage = ((ErrorResponse) this.errorBody).getError().getMessage();
        } else if (getCause() != null) {
            errorBodyErrorMessage = getCause().toString();
        }
        if (errorBodyErrorMessage != null) {
            return errorBodyErrorMessage;
        }
        return "";
    }

    public Object getErrorBody() {
        return this.errorBody;
    }

    public String getErrorMessage() {
        // Internal server errors show a fixed localized title. Permission errors show only the
        // cause text, which may be empty. Unexpected-response errors show the cause text when it
        // is non-empty. Every other type uses its own message.
        if (this.errorType == EHAPIErrorType.INTERNAL_SERVER_ERROR) {
            return StringProvider.getInstance().getString(R.string.error_http_request_error_title);
        }
        if (this.errorType == EHAPIErrorType.NOT_HAVE_PERMISSION_ERROR) {
            return getCauseString();
        }
        if (this.errorType == EHAPIErrorType.UNEXPECTED_EXCEPTION_RESPONSE_ERROR) {
            String causeString = getCauseString();
            if (StringUtils.isNotEmpty(causeString)) {
                return causeString;
            }
            return this.errorType.message();
        }
        return this.errorType.message();
    }

    public String getErrorTitle() {
        return this.errorType.title();
    }

    public EHAPIErrorType getErrorType() {
        return this.errorType;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public boolean isCanceledRequestError() {
        return this.errorType == EHAPIErrorType.CANCELED_REQUEST_ERROR;
    }

    public boolean isNetworkOrServerError() {
        return this.errorType == EHAPIErrorType.NETWORK_ERROR || this.errorType == EHAPIErrorType.SERVER_UNAVAILABLE_ERROR;
    }

    public void setErrorBody(Object errorBody) {
        this.errorBody = errorBody;
    }

    /**
     * Calls every getter, so the text includes the chosen display message and the cause string.
     */
    public String toString() {
        return "Status Code: " + getStatusCode() + " | Error type: " + getErrorType() + " | Title: " + getErrorTitle() + " | Message: " + getErrorMessage() + " | Cause: " + getCauseString();
    }
}
