/*
 * Supplies the hunting API client's settings: base URL, service interface, error body type, error
 * mapper and two interceptor chains. The constructor fixes every value once, and each override
 * returns its field. onError counts network and server errors in a shared AtomicInteger and
 * switches the login session offline at the third. Requests pass the auth header and offline
 * interceptors at application level, then the counter reset and Last-Modified interceptors at
 * network level, each in list order.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ErrorResponse;

import apicallback.UseGuestCodeCallback;

import app.login.LoginManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiConfig extends ApiServiceBase {

    public final String baseUrl;

    public final Class serviceClass;
    public final Class responseClass;

    public final ErrorTypeMapper2 errorHandler;

    public ApiConfig() {
        super(HttpLoggingInterceptor.Level.BASIC);
        // A missing trailing slash is added so relative paths resolve under the base path; a base
        // ending in /api becomes /api/.
        String url = apiBaseUrl();
        if (!url.endsWith("/")) {
            url += "/";
        }
        baseUrl = url != null ? url : "/";
        serviceClass = HuntingApi.class;
        responseClass = ErrorResponse.class;
        errorHandler = new ErrorTypeMapper2();
    }

    @Override
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    public Class apiServiceClass() {
        return serviceClass;
    }

    @Override
    public Class errorBodyType() {
        return responseClass;
    }


    @Override
    public ErrorTypeMapper getErrorConverter() {
        return errorHandler;
    }

    @Override
    public void onError(EHAPIError apiError) {
        UseGuestCodeCallback callback = UseGuestCodeCallback.getInstance();
        // The counter sits in the UseGuestCodeCallback singleton's value field, so every ApiConfig
        // instance shares the same count.
        AtomicInteger errorCount = (AtomicInteger) callback.value;
        // on the third network or server error the online state is switched off
        if (apiError.isNetworkOrServerError() && errorCount.get() < 3) {
            // The count runs 1, 2, 3 and stops, so later errors are ignored; compareAndSet emits
            // the offline signal only if the session was still active.
            if (errorCount.incrementAndGet() == 3) {
                errorCount.get();
                LoginManager monitor = LoginManager.getInstance();
                if (monitor.sessionActive.compareAndSet(true, false)) {
                    monitor.sessionSubject.onNext(Boolean.FALSE);
                    return;
                }
            } else {
                errorCount.get();
            }
        }
    }

    @Override
    public ArrayList interceptors() {
        ArrayList list = new ArrayList<>();
        list.add(new AuthHeaderInterceptor());
        list.add(new OfflineRequestInterceptor());

        return list;
    }

    @Override
    public ArrayList networkInterceptors() {
        ArrayList list = new ArrayList<>();
        list.add(new ResetCounterInterceptor());
        list.add(new LastModifiedInterceptor());
        return list;
    }
}
