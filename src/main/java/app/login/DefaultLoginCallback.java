/*
 * Handles the outcome of an automatic re-login started by LoginManager. On success, while the
 * manager still reports logged out, it saves the teams and language to preferences and clears
 * session data. It then either fetches the saved team through TeamSelectionCallback or, with team
 * id 0, marks the manager logged in at once. Errors go to scheduleRetry, which retries only
 * network or server errors.
 */
package app.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.AppPreferences;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class DefaultLoginCallback implements LoginCallback {
    public final LoginManager manager;

    public DefaultLoginCallback(@NonNull LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(@NonNull UsernameAndPasswordLogin$Response body) {
        // A response that arrives after the manager already reports logged in changes nothing.
        if (manager.loggedOut.get()) {
            String tag = LoginActivity.class.getSimpleName();
            ArrayList teams = body.getTeams();
            // A null team list is stored as an empty string rather than as JSON null.
            String teamsJson = teams != null ? new Gson().toJson(teams) : "";
            AppPreferences.prefs.edit().putString("teamsPref", teamsJson).apply();
            String language = body.getLanguage();
            AppPreferences.prefs.edit().putString("languagePref", language).apply();
            LoginActivity.clearSessionData();
            final int teamId = AppPreferences.getTeamId();
            if (teamId != 0) {
                EasyhuntApp.apiClient.fetchItemById(teamId, new TeamSelectionCallback(manager));
            } else {
                manager.setLoggedOut(false);
            }
        }
    }

    @Override
    public void onError(@Nullable EHAPIError error, @Nullable String errorTitle, @Nullable String errorMessage) {
        manager.scheduleRetry(error);
    }

    @Override
    public void onSkipped() {
    }

    @Override
    public void onStarted() {
    }
}
