// Stand-in for com.mapbox.common.HttpRequest of the Mapbox SDK: a URL and its headers.
package com.mapbox.common;

import java.util.HashMap;

public final class HttpRequest {
    private final String url;
    private HashMap<String, String> headers;

    public HttpRequest(String url, HashMap<String, String> headers) {
        this.url = url;
        this.headers = headers != null ? headers : new HashMap<>();
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }
}
