/*
 * Runs after a successful team switch at login. It shows a confirmation crouton and clears the
 * animal cache when the team differs from the stored previous team. It restarts position tracking
 * for premium users, and starts hunting mode when background location is granted and the checkbox
 * is ticked. Finally it opens FeedActivity and finishes the login screen.
 */
package com.application.hunting.activities;

import android.content.Intent;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.timers.SendPositionToServerService;

import apicallback.BaseApiCallback;
import app.hunting.dbupdate.AnimalRepository;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import app.map.location.TrackingController;
import permissions.BackgroundLocationPermission;

public final class LoginTeamSwitchCallback extends BaseApiCallback {
    public final LoginActivity loginActivity;

    public LoginTeamSwitchCallback(LoginActivity loginActivity) {
        super(null);
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) obj;
        String str = LoginActivity.SUPPORT_DIALOG_TAG;
        // Pending croutons are cancelled first so the confirmation is not queued behind them.
        de.keyboardsurfer.android.widget.crouton.Crouton.cancelAllCroutons();
        LoginActivity loginActivity = this.loginActivity;
        de.keyboardsurfer.android.widget.crouton.Crouton.makeText(loginActivity, loginActivity.stringProvider.getString(R.string.crouton_switch_team_ok), de.keyboardsurfer.android.widget.crouton.Style.CONFIRM).show();
        // With no stored "prevTeamId", the default 0 is compared, so any non-zero team id counts
        // as a change.
        if (team.getId() != AppPreferences.getPrefs().getLong("prevTeamId", 0)) {
            AnimalRepository.clearCache();
            EHRoomDB.getInstance();
        }
        TrackingController instance = TrackingController.getInstance();
        long j = TrackingController.initialDelayMillis;
        if (AppPreferences.isUserPremium()) {
            // The timer is stopped before the five flags are reset and restarted only at the end,
            // using initialDelayMillis as its delay.
            instance.stopTimer();
            instance.trackingActive.set(true);
            instance.uploadInProgress.set(false);
            instance.timerArmed.set(true);
            instance.positionsSynced.set(false);
            instance.paused.set(false);
            Runnable runnable = () -> instance.syncPositions();
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
            // syncPositions runs once in a Completable subscribed on Schedulers.io(), off the
            // calling thread. The returned subscription is not kept, so nothing here waits for or
            // cancels it.
            CompletableFromRunnable source = new CompletableFromRunnable(runnable);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            new io.reactivex.internal.operators.completable.CompletableSubscribeOn(source, scheduler).subscribe();
            instance.startTimer(j);
        }
        String str2 = BackgroundLocationPermission.BACKGROUND_LOCATION_PERMISSION;
        // Both conditions must hold. Then the hunting flag and the service's allowed-to-run flag
        // are set true, and the service state is updated.
        if (BackgroundLocationPermission.hasBackgroundLocation(EasyhuntApp.appContext) && loginActivity.binding.huntingModeCheckBox.isChecked()) {
            AppPreferences.putBoolean("huntingStartedPref", true);
            String str3 = SendPositionToServerService.startStickyExtra;
            AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
            SendPositionToServerService.updateServiceState();
        }
        // finish() after startActivity removes the login screen from the back stack.
        loginActivity.dismissProgressDialog();
        loginActivity.startActivity(new Intent(loginActivity, FeedActivity.class));
        loginActivity.finish();
    }
}
