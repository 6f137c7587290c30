/*
 * When a user is logged in, sends a NoArgCallable request on the shared API client through
 * RequestExecutor. A ResetSessionCallback passes results to ListResultConsumer and errors to
 * ApiErrorLogConsumer. It is scheduled by usersTimer in PositionTimerScheduler and does nothing
 * while logged out.
 */
package app.background.tasks;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ApiErrorLogConsumer;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.ListResultConsumer;
import com.application.hunting.network.retrofit2.NoArgCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ResetSessionCallback;

import app.login.LoginManager;

public final class FetchUsersTask implements Runnable {
    @Override
    public final void run() {
        // Checked on each run, so ticks after logout send nothing.
        if (LoginManager.getInstance().isLoggedIn()) {
            HuntingApiClient api = EasyhuntApp.apiClient;
            NoArgCallable callable = new NoArgCallable(api);
            ErrorHandlingCallback callback = new ResetSessionCallback(api, null, new ListResultConsumer(), null);
            callback.errorConsumer = new ApiErrorLogConsumer();
            RequestExecutor.executeCall(callable, callback, null);
        }
    }
}
