/*
 * WorkManager worker that, on each run, posts a StatusCheckEvent on the app event bus and then
 * calls SendPositionToServerService.updateServiceState.
 */
package com.application.hunting.timers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.application.hunting.EasyhuntApp;

import status.StatusCheckEvent;

/**
 * Periodic work (tag KEEP_APP_ALIVE_REQUEST_TAG) enqueued by
 * SendPositionToServerService.updateServiceState while hunting: it wakes the app, runs the same
 * status check as the alive alarm and starts the position service again if it was killed.
 */
public class KeepAppAliveWorker extends Worker {

    public KeepAppAliveWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The event is posted before the service state is updated. Neither step's outcome changes
        // the result.
        EasyhuntApp.eventBus.post(new StatusCheckEvent());
        SendPositionToServerService.updateServiceState();
        // Always success, so WorkManager does not retry the run.
        return Result.success();
    }
}
