package com.application.hunting.network.retrofit2;

import apicallback.UseGuestCodeCallback;

import java.util.concurrent.atomic.AtomicInteger;

// A successful response resets the shared counter.
public final class ResetCounterInterceptor implements okhttp3.l0_2 {
    public ResetCounterInterceptor() {
    }

    @Override
    public final okhttp3.d1_2 a(tg.g_2 chain) {
        okhttp3.d1_2 response = chain.b(chain.e);
        // Only a successful response resets the counter to 0; every response is returned
        // unchanged.
        if (response.f()) {
            UseGuestCodeCallback callback = UseGuestCodeCallback.getInstance();
            ((AtomicInteger) callback.state).set(0);
            ((AtomicInteger) callback.state).get();
        }
        return response;
    }
}
