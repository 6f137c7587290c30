package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.SecurePreferences;

import app.login.PasswordLoginCallback;

public final class AuthTokenCallback extends ConsumerCallbackRequest {
    public final String tag;

    public AuthTokenCallback(HuntingApiClient client, PasswordLoginCallback passwordLoginCallback, LoginResponseConsumer responseHandler, String str) {
        super(client, passwordLoginCallback, responseHandler);
        this.tag = str;
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // On a response, the stored auth token and its expiry time are removed before the base handler
        // runs.
        SecurePreferences.INSTANCE.remove2("X_AUTH_TOKEN");
        AppPreferences.getPrefs().edit().remove("xAuthTokenExpirationTime").apply();
        super.onResponse(call, response);
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable th) {
        // On a failure, the string held in tag is saved as the auth token before delegating to the base
        // handler.
        SecurePreferences.INSTANCE.saveAuthToken(this.tag);
        super.onFailure(call, th);
    }
}
