/*
 * Gson-bound holder for the token answer. Each value is null when the answer lacks it, including
 * the two expiry values, which are boxed Longs and so can be null too.
 */
package com.application.hunting.network.model;

/**
 * The msettings/secrets answer: access tokens for the map services.
 */
public class SecretsResponse {

    private String token;
    private String mapboxAccessToken;
    private String hereAccessToken;
    private Long expiresIn;
    private Long expirationTime;

    public String getToken() {
        return token;
    }

    public String getMapboxAccessToken() {
        return mapboxAccessToken;
    }

    public String getHereAccessToken() {
        return hereAccessToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }
}
