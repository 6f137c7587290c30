/*
 * Configures a Retrofit service for TranslationApi. It uses basic HTTP logging, the translation
 * base URL, Object as the error body type and a single network interceptor.
 */
package com.application.hunting.network.retrofit2;

import java.util.ArrayList;

import okhttp3.logging.HttpLoggingInterceptor;

 public final class LoggingRetrofitConfig extends ApiServiceBase {


    @Override
    public final String baseUrl() {
        return this.baseUrl;
    }

    @Override
    public final Class errorBodyType() {
        return this.errorBodyClass;
    }


    @Override
    public final ArrayList networkInterceptors() {

        // A new list is built on each call, and it holds only one LastModifiedInterceptor.
        final ArrayList interceptors = new ArrayList<>(new ArrayList());
        interceptors.add(new LastModifiedInterceptor());
        return interceptors;
    }

    @Override
    public final Class apiServiceClass() {
        return this.serviceClass;
    }

    public final String baseUrl;

    public final Class serviceClass;
    public final Class errorBodyClass;

    public LoggingRetrofitConfig() {
        super(HttpLoggingInterceptor.Level.BASIC);
        String url = translationBaseUrl();
        final String fallback = "/";
        // Retrofit requires a base URL that ends in a slash. A URL such as base/api therefore
        // becomes base/api/, while one that already ends in a slash is kept as it is.
        if (!url.endsWith("/")) {
            url = url.concat("/");
        }
        this.baseUrl = url != null ? url : fallback;
        this.serviceClass = TranslationApi.class;
        this.errorBodyClass = Object.class;
    }


}
