// Stand-in for com.mapbox.common.HttpResponseData of the Mapbox SDK: status code, headers, body.
package com.mapbox.common;

import java.util.HashMap;

/**
 * getCode narrows the stored long code to int.
 */
public final class HttpResponseData {
    private final HashMap<String, String> headers;
    private final long code;
    private final byte[] data;

    public HttpResponseData(HashMap<String, String> headers, long code, byte[] data) {
        this.headers = headers;
        this.code = code;
        this.data = data;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public int getCode() {
        return (int) code;
    }

    public byte[] getData() {
        return data;
    }
}
