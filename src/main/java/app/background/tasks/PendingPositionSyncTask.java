/*
 * Decides whether stored positions must be resent or a plain server request should go out. With a
 * logged-in username, it asks the database when the controller's timer is armed; otherwise a set
 * positionsSynced or paused flag is the signal. A premium user with no upload in progress then
 * gets a timer stop, a position sync and a timer restart. When nothing needs resending, a
 * NewModelCallable request goes out, with results to ServiceNotificationConsumer and errors to
 * ApiErrorEventConsumer.
 */
package app.background.tasks;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.retrofit2.ApiErrorEventConsumer;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.NewModelCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceNotificationConsumer;
import com.application.hunting.timers.SendPositionToServerService;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.dbupdate.DatabaseTransactionTask;
import app.map.location.TrackingController;
import eh.StringUtils;

/**
 * Restarts the position sync when positions are still waiting to be sent, otherwise performs a
 * server request.
 */
public final class PendingPositionSyncTask implements Runnable {
    @Override
    public final void run() {
        String tag = SendPositionToServerService.TAG;
        TrackingController controller = TrackingController.getInstance();
        CurrentSession session = AppPreferences.getLoggedUser();
        String username;
        if (session != null) {
            username = session.getUsername();
        } else {
            username = null;
        }
        // A null session or a blank username leaves doPositionsNeedUpdate false, so the task falls
        // through to the server request.
        boolean hasUser = StringUtils.isNotBlank(username);
        boolean doPositionsNeedUpdate = false;
        if (hasUser) {
            if (controller.timerArmed.get()) {
                try {
                    // The Boolean returned by DatabaseTransactionTask decides the case, and any
                    // exception it throws also counts as needing an update.
                    doPositionsNeedUpdate = (Boolean) AnimalRepository.getDaoSession()
                            .callInTx(new DatabaseTransactionTask(username));
                } catch (Exception e) {
                    doPositionsNeedUpdate = true;
                }
            } else if (controller.positionsSynced.get() || controller.paused.get()) {
                doPositionsNeedUpdate = true;
            }
        }
        if (doPositionsNeedUpdate) {
            TrackingController tracking = TrackingController.getInstance();
            // Non-premium users, or a run that finds an upload in progress, skip the resync and
            // also send no server request this time.
            if (AppPreferences.isUserPremium() && !tracking.uploadInProgress.get()) {
                tracking.stopTimer();
                tracking.syncPositions();
                tracking.startTimer(0L);
            }
        } else {
            HuntingApiClient api = EasyhuntApp.apiClient;
            ErrorHandlingCallback callback = new ConsumerCallbackRequest(api, null, new ServiceNotificationConsumer(), null);
            callback.errorConsumer = new ApiErrorEventConsumer();
            RequestExecutor.executeCall(new NewModelCallable(api), callback, null);
        }
    }
}
