package com.application.hunting.network.retrofit2;

import app.translation.TranslationBundle;

import api.Endpoint;

import retrofit2.Call;

/**
 * Retrofit interface that fetches a translation bundle from a single endpoint, with no parameters.
 */
public interface TranslationApi {
    @Endpoint("HCIkuQ86")
    Call<TranslationBundle> fetchTranslations();
}
