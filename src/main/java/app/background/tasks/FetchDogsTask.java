/*
 * When a user is logged in, builds a DefaultCallable request on the shared API client and runs it
 * through RequestExecutor. A LoggedResponseCallback hands results to LocalDataSaveConsumer and
 * errors to ApiErrorRecoveryConsumer. It runs as the dogsTimer task in PositionTimerScheduler and
 * does nothing while logged out.
 */
package app.background.tasks;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ApiErrorRecoveryConsumer;
import com.application.hunting.network.retrofit2.DefaultCallable;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LocalDataSaveConsumer;
import com.application.hunting.network.retrofit2.LoggedResponseCallback;
import com.application.hunting.network.retrofit2.RequestExecutor;

import app.login.LoginManager;

public final class FetchDogsTask implements Runnable {
    @Override
    public final void run() {
        // Login is checked on every run, so a timer still ticking after logout sends no request.
        if (LoginManager.getInstance().isLoggedIn()) {
            HuntingApiClient api = EasyhuntApp.apiClient;
            DefaultCallable callable = new DefaultCallable(api);
            ErrorHandlingCallback callback = new LoggedResponseCallback(api, null, new LocalDataSaveConsumer(), null);
            callback.errorConsumer = new ApiErrorRecoveryConsumer();
            RequestExecutor.executeCall(callable, callback, null);
        }
    }
}
