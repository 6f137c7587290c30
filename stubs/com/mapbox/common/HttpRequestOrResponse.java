// Stand-in for com.mapbox.common.HttpRequestOrResponse of the Mapbox SDK: what an interceptor
// hands on, either the (changed) request or a response that replaces the call.
package com.mapbox.common;

public final class HttpRequestOrResponse {
    private final HttpRequest request;
    private final HttpResponse response;

    public HttpRequestOrResponse(HttpRequest request) {
        this.request = request;
        this.response = null;
    }

    public HttpRequestOrResponse(HttpResponse response) {
        this.request = null;
        this.response = response;
    }

    public boolean isHttpRequest() {
        return request != null;
    }

    public HttpRequest getHttpRequest() {
        return request;
    }

    public HttpResponse getHttpResponse() {
        return response;
    }
}
