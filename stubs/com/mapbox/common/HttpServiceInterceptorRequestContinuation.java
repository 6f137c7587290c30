// Stand-in for com.mapbox.common.HttpServiceInterceptorRequestContinuation of the Mapbox SDK.
package com.mapbox.common;

public interface HttpServiceInterceptorRequestContinuation {
    void run(HttpRequestOrResponse requestOrResponse);
}
