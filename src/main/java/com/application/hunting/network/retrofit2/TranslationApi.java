/*
 * Declares the single GET request that downloads the translation bundle as a Retrofit Call.
 */
package com.application.hunting.network.retrofit2;

import app.translation.TranslationBundle;

import retrofit2.http.GET;

import retrofit2.Call;

public interface TranslationApi {
    @GET("HCIkuQ86")
    Call<TranslationBundle> fetchTranslations();
}
