/*
 * Runs after a team switch on the map. In the background it removes stored chat messages when the
 * team id differs from the saved previous one. On the main thread it then records the new team,
 * posts TeamChangedEvent and restarts position tracking for premium users. For all users it
 * re-enables the position-sending service.
 */
package com.application.hunting.activities;

import android.os.AsyncTask;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import app.map.location.TrackingController;
import app.login.LoginManager;
import app.hunting.dbupdate.AnimalRepository;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.events.map.TeamChangedEvent;
import com.application.hunting.timers.SendPositionToServerService;

import java.util.List;

public final class MapTeamChangeTask extends AsyncTask<Void, Void, Void> {

    public final MapActivity activity;

    public MapTeamChangeTask(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // When the team has changed, delete the stored chat messages of the current team
        if (AppPreferences.getTeamId() != AppPreferences.getPrefs().getLong("prevTeamId", 0L)) {
            AnimalRepository.initialize();
            // When logged out the deletion is skipped, but the repository and Room calls around it
            // still run.
            if (LoginManager.getInstance().isLoggedIn()) {
                DaoSession daoSession = AnimalRepository.getDaoSession();
                List messages = AnimalRepository.getChatMessages(daoSession, (long) AppPreferences.getTeamId());
                if (messages.size() > 0)
                    daoSession.getEHChatMessageDao().deleteInTx(messages);
            }
            EHRoomDB.getInstance();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // AsyncTask runs onPostExecute on the main thread, so the activity field and the event bus
        // are used there.
        activity.currentTeamId = AppPreferences.getTeamId();
        EasyhuntApp.eventBus.post(new TeamChangedEvent());
        TrackingController controller = TrackingController.getInstance();
        long interval = TrackingController.initialDelayMillis;
        if (AppPreferences.isUserPremium()) {
            controller.stopTimer();
            controller.trackingActive.set(true);
            controller.paused.set(false);
            controller.timerArmed.set(true);
            controller.uploadInProgress.set(false);
            controller.positionsSynced.set(false);
            // Run the refresh once in the background, then schedule the next ones
            Runnable runnable = () -> controller.syncPositions();
            // syncPositions runs once on Schedulers.io(), while startTimer is called right away on
            // the main thread without waiting for that sync.
            Scheduler scheduler = Schedulers.io();
            CompletableFromRunnable completable = new CompletableFromRunnable(runnable);
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            new io.reactivex.internal.operators.completable.CompletableSubscribeOn(completable, scheduler).subscribe();
            controller.startTimer(interval);
        }
        // Runs for premium and non-premium users alike. apply() updates the in-memory preferences
        // at once, so updateServiceState already sees the flag.
        AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
        SendPositionToServerService.updateServiceState();
    }
}
