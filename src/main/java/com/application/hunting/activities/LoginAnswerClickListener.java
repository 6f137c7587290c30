/*
 * Dialog button handler that follows a username-and-password login. It sends a SetYesNoCallable
 * carrying FALSE through RequestExecutor, then completes the login in LoginActivity with the
 * stored response and dismisses the dialog.
 */
package com.application.hunting.activities;

import android.content.DialogInterface;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.SetYesNoCallable;

public final class LoginAnswerClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity loginActivity;
    public final UsernameAndPasswordLogin$Response response;

    public LoginAnswerClickListener(LoginActivity loginActivity, UsernameAndPasswordLogin$Response usernameAndPasswordLogin$Response) {
        this.loginActivity = loginActivity;
        this.response = usernameAndPasswordLogin$Response;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HuntingApiClient huntingApiClient = EasyhuntApp.apiClient;
        Boolean answer = Boolean.FALSE;
        // Both the request's callback and the executor's callback are null, so the call's result
        // is not observed here. onLoginSuccess runs on the next line without reference to it.
        ConsumerCallbackRequest buildCallbackRequest = huntingApiClient.buildCallbackRequest(null, true);
        RequestExecutor.executeCall(new SetYesNoCallable(huntingApiClient, answer), buildCallbackRequest, null);
        this.loginActivity.onLoginSuccess(this.response);
        dialogInterface.dismiss();
    }
}
