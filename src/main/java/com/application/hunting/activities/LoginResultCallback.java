/*
 * Routes login callbacks to LoginActivity: a progress dialog on start, handling of saved teams on
 * skip, and LoginActivity.handleLoginResponse on success. An error is shown only when the
 * presenter reports a logged-in user; otherwise it falls back to the skip path.
 */
package com.application.hunting.activities;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;

import app.login.LoginCallback;

import java.util.ArrayList;

public class LoginResultCallback implements LoginCallback {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        activity.showProgressDialog(R.string.authentication_progress_dialog_title,
                R.string.authentication_progress_dialog_message);
    }

    @Override
    public void onSkipped() {
        // Uses the stored team id and the saved team list, not anything from the server.
        int teamId = AppPreferences.getTeamId();
        ArrayList savedTeams = TeamUtils.getSavedTeams();
        activity.handleTeams(teamId, savedTeams);
    }

    @Override
    public void onError(EHAPIError networkError, String title, String message) {
        if (activity.loginPresenter.isLoggedIn()) {
            activity.showError(title, message);
        } else {
            // The error is not shown in this case; the saved teams are handled instead.
            onSkipped();
        }
    }

    @Override
    public void onSuccess(UsernameAndPasswordLogin$Response response) {
        LoginActivity.handleLoginResponse(activity, response);
    }
}
