/*
 * Each run, while a user is logged in, calls fetchNotifications on the shared API client; driven
 * by mapObjectsTimer.
 */
package app.background.tasks;

import com.application.hunting.EasyhuntApp;

import app.login.LoginManager;

public final class RefreshMapObjectsTask implements Runnable {
    @Override
    public final void run() {
        if (LoginManager.getInstance().isLoggedIn()) {
            EasyhuntApp.apiClient.fetchNotifications();
        }
    }
}
