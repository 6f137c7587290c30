/*
 * Adapts LoginCallback to the login screen. onStarted and onSuccess go to the two abstract hooks a
 * subclass supplies, while onError and onSkipped go straight to the activity. onSkipped only hides
 * the overlay and shows no message.
 */
package com.application.hunting.activities;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import app.login.LoginCallback;

/**
 * Login callback of the login screen's own overlay: the overlay shows while the request runs, the
 * response goes to onLoginResponse, and an error is shown on the screen (which also hides the
 * overlay).
 */
public abstract class BaseLoginCallback implements LoginCallback {
    /**
     * The screen that errors and overlay changes go to, fixed for the callback's whole life.
     */
    public final LoginActivity activity;

    public BaseLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public abstract void onLoginResponse(UsernameAndPasswordLogin$Response response);

    public abstract void showLoading();

    @Override
    public void onStarted() {
        showLoading();
    }

    @Override
    public void onSuccess(UsernameAndPasswordLogin$Response body) {
        onLoginResponse(body);
    }

    @Override
    public void onError(EHAPIError error, String errorTitle, String errorMessage) {
        activity.showError(errorTitle, errorMessage);
    }

    @Override
    public void onSkipped() {
        activity.hideLoading();
    }
}
