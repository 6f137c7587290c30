/*
 * While a user is logged in, asks the shared API client to refresh the FCM token; run by
 * eTracksTimer.
 */
package app.background.tasks;

import com.application.hunting.EasyhuntApp;

import app.login.LoginManager;

public final class FetchETracksTask implements Runnable {
    @Override
    public final void run() {
        if (LoginManager.getInstance().isLoggedIn()) {
            EasyhuntApp.apiClient.refreshFcmToken();
        }
    }
}
