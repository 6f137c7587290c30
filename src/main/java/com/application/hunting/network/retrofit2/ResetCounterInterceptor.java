/*
 * Sits in an OkHttp chain, passes each request on unchanged and returns the response as received.
 */
package com.application.hunting.network.retrofit2;

import apicallback.UseGuestCodeCallback;

import java.util.concurrent.atomic.AtomicInteger;

// A successful response resets the shared counter.
public final class ResetCounterInterceptor implements okhttp3.Interceptor {
    public ResetCounterInterceptor() {
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Response response = chain.proceed(chain.request());
        // isSuccessful means a 2xx status. Any other status leaves the UseGuestCodeCallback
        // counter as it was, and an IOException from proceed propagates without touching it.
        if (response.isSuccessful()) {
            UseGuestCodeCallback callback = UseGuestCodeCallback.getInstance();
            ((AtomicInteger) callback.value).set(0);
            ((AtomicInteger) callback.value).get();
        }
        return response;
    }
}
