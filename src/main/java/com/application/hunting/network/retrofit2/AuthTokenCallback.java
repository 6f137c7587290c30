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
    public final void b(retrofit2.Call call, retrofit2.p1_2 response) {
        // In b, the stored auth token and its expiry time are removed before the base handler
        // runs.
        SecurePreferences.INSTANCE.remove("X_AUTH_TOKEN");
        AppPreferences.getPrefs().edit().remove("xAuthTokenExpirationTime").apply();
        super.b(call, response);
    }

    @Override
    public final void c(retrofit2.Call call, Throwable th) {
        // In c, the string held in tag is saved as the auth token before delegating to the base
        // handler.
        SecurePreferences.INSTANCE.saveAuthToken(this.tag);
        super.c(call, th);
    }
}
