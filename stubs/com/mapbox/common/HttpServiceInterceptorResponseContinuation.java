// Stand-in for com.mapbox.common.HttpServiceInterceptorResponseContinuation of the Mapbox SDK.
package com.mapbox.common;

public interface HttpServiceInterceptorResponseContinuation {
    void run(HttpResponse response);
}
