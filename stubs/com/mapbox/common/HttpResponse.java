// Stand-in for com.mapbox.common.HttpResponse of the Mapbox SDK: the request and its result
// (response data, or an error message).
package com.mapbox.common;

import com.mapbox.bindgen.Expected;

public final class HttpResponse {
    private final HttpRequest request;
    private final Expected<String, HttpResponseData> result;

    public HttpResponse(HttpRequest request, Expected<String, HttpResponseData> result) {
        this.request = request;
        this.result = result;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public Expected<String, HttpResponseData> getResult() {
        return result;
    }
}
