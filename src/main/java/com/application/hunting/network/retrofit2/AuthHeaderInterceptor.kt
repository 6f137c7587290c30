/*
 * Adds headers to each outgoing OkHttp request: the stored X-Auth-Token when it is non-empty, and
 * fixed platform and app-version headers.
 */
package com.application.hunting.network.retrofit2

import com.application.hunting.EasyhuntApp
import com.application.hunting.SecurePreferences
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor : Interceptor {

    companion object {

        @JvmField
        val clientVersion: String = EasyhuntApp.getVersionName()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder = chain.request().newBuilder()
        // The token is read again for each request, so a token saved or removed (as
        // clearSessionData removes it) applies from the next call on; the empty default means no
        // auth header is added.
        val xAuthToken = SecurePreferences.INSTANCE.getString2("X_AUTH_TOKEN", "")!!

        if (xAuthToken.isNotEmpty()) {
            newRequestBuilder.addHeader("X-Auth-Token", xAuthToken)
        }

        newRequestBuilder.addHeader("EHClientPlatform", "Android")
            .addHeader("EHClientVersion", clientVersion)

        return chain.proceed(newRequestBuilder.build())
    }
}
