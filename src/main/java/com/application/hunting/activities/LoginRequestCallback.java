/*
 * Login callback bound to a LoginActivity. A response goes to LoginActivity.handleLoginResponse,
 * and then the loading view is hidden. showLoading makes the RelativeLayout held in the binding's
 * loadingCallbacks target visible.
 */
package com.application.hunting.activities;

import android.view.View;
import android.widget.RelativeLayout;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

public final class LoginRequestCallback extends BaseLoginCallback {
    public final LoginActivity loginActivity;

    public LoginRequestCallback(LoginActivity loginActivity) {
        super(loginActivity);
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onLoginResponse(UsernameAndPasswordLogin$Response usernameAndPasswordLogin$Response) {
        LoginActivity loginActivity = this.loginActivity;
        // The response is handled before hideLoading, so the loading view stays up while it is
        // processed.
        LoginActivity.handleLoginResponse(loginActivity, usernameAndPasswordLogin$Response);
        loginActivity.hideLoading();
    }

    @Override
    public final void showLoading() {
        ((RelativeLayout) this.loginActivity.binding.loadingCallbacks.target).setVisibility(View.VISIBLE);
    }
}
