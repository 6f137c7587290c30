/*
 * Positive-button handler for a confirmation shown during login. It sends a yes answer to the
 * server, then finishes the login with the response captured at construction and closes the
 * dialog.
 */
package com.application.hunting.activities;

import android.content.DialogInterface;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.SetYesNoCallable;

public final class LoginConfirmListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    /**
     * Login response kept from the first step and passed on unchanged once the user confirms.
     */
    public final UsernameAndPasswordLogin$Response response;

    public LoginConfirmListener(LoginActivity activity, UsernameAndPasswordLogin$Response response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Se envía la confirmación (TRUE) al servicio
        HuntingApiClient apiService = EasyhuntApp.apiClient;
        ConsumerCallbackRequest request = apiService.buildCallbackRequest(null, true);
        // No result of this request is read here, so the login step on the next line runs whatever
        // the confirmation call returns.
        RequestExecutor.execute(new SetYesNoCallable(apiService, Boolean.TRUE), request, null);
        // Se continue con el login
        activity.onLoginSuccess(response);
        dialog.dismiss();
    }
}
