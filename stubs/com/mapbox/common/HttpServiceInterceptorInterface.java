// Stand-in for com.mapbox.common.HttpServiceInterceptorInterface of the Mapbox SDK: sees every
// request the map makes before it is sent, and every response before it is used.
package com.mapbox.common;

public interface HttpServiceInterceptorInterface {
    void onRequest(HttpRequest request, HttpServiceInterceptorRequestContinuation continuation);

    void onResponse(HttpResponse response, HttpServiceInterceptorResponseContinuation continuation);
}
