/*
 * Turns API errors into ApiErrorEvent posts on the client's errorHandler event bus, except errors
 * of type UNAUTHORIZED_ERROR.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import java.util.function.Consumer;

import errorevents.ApiErrorEvent;
import de.greenrobot.event.EventBus;

public final class ApiErrorHandler implements Consumer {
    public final HuntingApiClient service;

    public ApiErrorHandler(HuntingApiClient service) {
        this.service = service;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        EHAPIError eHAPIError = (EHAPIError) obj;
        eHAPIError.toString();
        // Unauthorized errors stop here, so subscribers of the service's errorHandler bus get no
        // ApiErrorEvent for them.
        if (eHAPIError.getErrorType() != EHAPIErrorType.UNAUTHORIZED_ERROR) {
            EventBus eventBus = this.service.errorHandler;
            ApiErrorEvent apiErrorEvent = new ApiErrorEvent();
            apiErrorEvent.error = eHAPIError;
            eventBus.post(apiErrorEvent);
        }
    }
}
