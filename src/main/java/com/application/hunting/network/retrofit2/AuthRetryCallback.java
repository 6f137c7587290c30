/*
 * Extends the consumer callback so that a finished request also changes the stored auth token
 * before the inherited handling runs. A response of any status deletes the saved token and its
 * expiration time. A failure instead saves the tag string as the token.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.SecurePreferences;

import app.login.GuestCodeLoginCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class AuthRetryCallback extends ConsumerCallbackRequest {
    @Override
    public final void onResponse(final Call call, final Response response) {

        // Both values are cleared before super.onResponse is called, so the inherited handling
        // only runs once the token and its expiry are gone.
        SecurePreferences.INSTANCE.remove2("X_AUTH_TOKEN");
        AppPreferences.getPrefs().edit().remove("xAuthTokenExpirationTime").apply();
        super.onResponse(call, response);
    }

    @Override
    public final void onFailure(final Call call, final Throwable throwable) {

        SecurePreferences.INSTANCE.saveAuthToken(this.tag);
        super.onFailure(call, throwable);
    }

    /**
     * This string is written as the auth token when the request fails.
     */
    public final String tag;

    public AuthRetryCallback(final HuntingApiClient service, final GuestCodeLoginCallback loginCallback, final GuestLoginResponseConsumer responseConsumer, final String tag) {
        super(service, loginCallback, responseConsumer);
        this.tag = tag;
    }

}
