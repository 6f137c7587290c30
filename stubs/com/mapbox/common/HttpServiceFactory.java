// Stand-in for com.mapbox.common.HttpServiceFactory of the Mapbox SDK: holds the interceptor that
// the map's HTTP requests go through. The stand-in map makes no requests of its own, so
// intercept() is the one path that runs a request and its response through the interceptor.
package com.mapbox.common;

public final class HttpServiceFactory {
    private static HttpServiceInterceptorInterface interceptor;

    private HttpServiceFactory() {
    }

    public static synchronized void setHttpServiceInterceptor(HttpServiceInterceptorInterface value) {
        interceptor = value;
    }

    public static synchronized HttpServiceInterceptorInterface getHttpServiceInterceptor() {
        return interceptor;
    }

    /** Passes a request to the interceptor, if one is set, and gives back what it hands on. */
    public static HttpRequestOrResponse interceptRequest(HttpRequest request) {
        HttpServiceInterceptorInterface current = getHttpServiceInterceptor();
        if (current == null) {
            return new HttpRequestOrResponse(request);
        }
        // Only a continuation that the interceptor runs before onRequest returns is seen, and a
        // later one leaves null, whereas the SDK waits for it; interceptResponse below does the
        // same.
        HttpRequestOrResponse[] out = new HttpRequestOrResponse[1];
        current.onRequest(request, value -> out[0] = value);
        return out[0];
    }

    /** Passes a response to the interceptor, if one is set, and gives back what it hands on. */
    public static HttpResponse interceptResponse(HttpResponse response) {
        HttpServiceInterceptorInterface current = getHttpServiceInterceptor();
        if (current == null) {
            return response;
        }
        HttpResponse[] out = new HttpResponse[1];
        current.onResponse(response, value -> out[0] = value);
        return out[0];
    }
}
