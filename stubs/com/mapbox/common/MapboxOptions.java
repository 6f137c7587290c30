// Stand-in for com.mapbox.common.MapboxOptions of the Mapbox SDK: holds the access token.
package com.mapbox.common;

public final class MapboxOptions {
    private static String accessToken = "";

    private MapboxOptions() {
    }

    public static synchronized String getAccessToken() {
        return accessToken;
    }

    public static synchronized void setAccessToken(String token) {
        accessToken = token == null ? "" : token;
    }
}
